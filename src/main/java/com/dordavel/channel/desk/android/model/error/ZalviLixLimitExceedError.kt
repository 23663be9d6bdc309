/*
 * HttpError for a billing limit that has been exceeded. Its flags and required feature come from
 * the first error entry, and it can turn a usage record into a capped copy.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

import app.zalvilix.model.ZalviLix

import io.channel.desk.android.domain.enumerate.Feature

public class ZalviLixLimitExceedError(
    httpStatus: ErrorCode,
    errors: List<Error>
) : HttpError(httpStatus, errors) {

    /**
     * This and the next two getters read errors[0], so an empty error list throws when they are
     * accessed.
     */
    val system: Boolean
        get() = errors[0].system

    val manual: Boolean
        get() = errors[0].manual

    val requiredFeature: Feature?
        get() = errors[0].feature

    // For a limited plan, returns a copy marked as limited with its usage set to the limit.
    fun resolveZalviLixLimited(zalviLixLimit: ZalviLix?): ZalviLix? {
        // Both null and Unlimited give null. For example, a limit of 100 with usage 40 becomes
        // usage 100, limited true.
        return if (zalviLixLimit?.limitType != ZalviLix.LimitType.Unlimited && zalviLixLimit != null) {
            zalviLixLimit.copy(usage = zalviLixLimit.limit, limited = true)
        } else {
            null
        }
    }
}

/*
 * Error for a meeting participant limit that reads the plan flag from its first error entry.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class MeetJoinMaxParticipantsError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
) {

    /**
     * A missing isFreePlan flag counts as the free plan.
     */
    val isFreePlan: Boolean = errors[0].isFreePlan ?: true
    val isPaidPlan: Boolean = !isFreePlan
}

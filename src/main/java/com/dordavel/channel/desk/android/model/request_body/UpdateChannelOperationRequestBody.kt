/*
 * Models the bodies sent to change a channel's operation settings, with one serializable variant
 * for each kind of change. When serialized through the sealed interface type,
 * kotlinx.serialization adds a class discriminator field; a concrete variant serialized directly
 * gets none.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.model.WeekTimeRange
import kotlinx.serialization.Serializable

@Serializable
sealed interface UpdateChannelOperationRequestBody {

    /**
     * No schedule field is nullable or defaulted, so callers must supply all six together.
     */
    @Serializable
    data class Operation(
        val timeZone: String,
        val awayOption: String,
        val operationTimeScheduling: Boolean,
        val inOperation: Boolean,
        val operationTimeRanges: List<WeekTimeRange>,
        val holidays: List<String>
    ) : UpdateChannelOperationRequestBody {

    }

    @Serializable
    data class Name(
        val name: String
    ) : UpdateChannelOperationRequestBody

    @Serializable
    data class ResponseDelay(
        val customExpectedResponseDelay: Boolean,
        val expectedResponseDelay: String
    ) : UpdateChannelOperationRequestBody

    /**
     * Carries a custom flag alongside the blocking values, all required.
     */
    @Serializable
    data class DormeLor(
        val customBlockReplyingAfterClosed: Boolean,
        val blockReplyingAfterClosed: Boolean,
        val blockReplyingAfterClosedTime: String
    ) : UpdateChannelOperationRequestBody
}

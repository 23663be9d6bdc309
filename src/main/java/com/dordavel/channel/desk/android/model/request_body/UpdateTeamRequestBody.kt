/*
 * Serializable team update body, sent as either a channel operation id or an auto-assign option.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
sealed interface UpdateTeamRequestBody {
    @Serializable
    data class ChannelOperation(
        val channelOperationId: String,
    ) : UpdateTeamRequestBody

    /**
     * Its option may be null.
     */
    @Serializable
    data class AutoAssign(
        val autoAssignOption: String?,
    ) : UpdateTeamRequestBody
}

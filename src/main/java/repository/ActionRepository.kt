/*
 * Declares remote action calls: reading inbox messaging info for a user chat, and sending WAM
 * actions.
 */
package repository

import com.dordavel.channel.desk.android.model.response.InboxMessagingInfoResponse
import io.channel.desk.android.domain.model.Action
import kotlinx.serialization.json.JsonElement

interface ActionRepository {
    suspend fun getInboxMessagingInfo(
        channelId: String,
        userChatId: String,
    ): InboxMessagingInfoResponse

    /**
     * This variant is tied to a user chat and carries a custom JSON payload.
     */
    suspend fun sendWamAction(
        channelId: String,
        appId: String,
        userChatId: String,
        customPayload: JsonElement
    ): Action.Wam

    /**
     * This variant is tied to a user, with no chat or payload.
     */
    suspend fun sendUserWam(
        channelId: String,
        appId: String,
        userId: String
    ): Action.Wam
}

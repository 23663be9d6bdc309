/*
 * Declares the inbox calls: one fetches messaging info for a user chat, and two return an
 * Action.Wam. One of those is scoped to a user chat with an optional JSON payload, and the other
 * to a user id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.InboxMessagingInfoResponse
import io.channel.desk.android.domain.model.Action
import kotlinx.serialization.json.JsonElement

interface InboxRemoteDataSource {
    suspend fun getInboxMessagingInfo(
        channelId: String,
        userChatId: String
    ): InboxMessagingInfoResponse

    suspend fun getCustomEditorWam(
        channelId: String,
        appId: String,
        userChatId: String,
        customPayload: JsonElement?
    ): Action.Wam

    suspend fun getWam(
        channelId: String,
        appId: String,
        userId: String
    ): Action.Wam
}

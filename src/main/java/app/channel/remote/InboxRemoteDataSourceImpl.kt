/*
 * Forwards inbox requests to DeskApi. Only the custom editor call builds a request body, wrapping
 * an optional JSON payload when one is present; the other two calls pass their ids straight
 * through.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.GetCustomEditorWamRequestBody
import com.dordavel.channel.desk.android.model.response.InboxMessagingInfoResponse
import app.network5.DeskApi
import io.channel.desk.android.domain.model.Action
import kotlinx.serialization.json.JsonElement

class InboxRemoteDataSourceImpl(
    private val channelApi: DeskApi
) : InboxRemoteDataSource {
    override suspend fun getInboxMessagingInfo(
        channelId: String,
        userChatId: String
    ): InboxMessagingInfoResponse {
            return channelApi.getInboxMessaging(
                channelId = channelId,
                userChatId = userChatId
            )
    }

    override suspend fun getCustomEditorWam(
        channelId: String,
        appId: String,
        userChatId: String,
        customPayload: JsonElement?,
    ): Action.Wam {
        // A null customPayload makes message itself null, not a Message holding a null payload.
        // Otherwise the payload is wrapped as wamPayload, and in both cases the user chat id goes
        // into the body as uid.
        val msg = if (customPayload != null) GetCustomEditorWamRequestBody.Message(
            wamPayload = customPayload,
        ) else null
        return channelApi.getCustomEditorWam(
            channelId = channelId,
            appId = appId,
            GetCustomEditorWamRequestBody(
                message = msg,
                uid = userChatId,
            )
        )
    }

    override suspend fun getWam(
        channelId: String,
        appId: String,
        userId: String
    ): Action.Wam {
        return channelApi.getMediumTopicSelectorWam(
            channelId = channelId,
            appId = appId,
            userId = userId
        )
    }
}

/*
 * Sends scheduled-message requests to DeskApi: it creates one from chat, writer and message
 * fields, and it counts the scheduled messages in a section.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.CreateDraftMessageRequestBody
import com.dordavel.channel.desk.android.model.response.CreateDraftMessageResponse
import com.dordavel.channel.desk.android.model.response.ScheduledMessageCountResponse

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.AnyMap

import app.network5.DeskApi

class DraftMessageRemoteSourceImpl(private val channelApi: DeskApi) : DraftMessageRemoteSource {
    override suspend fun createDraftMessage(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        writerId: String,
        writerType: PersonType,
        message: AnyMap?,
        rootMessageId: String?,
        broadcast: Boolean?,
        isPrivate: Boolean?,
    ): CreateDraftMessageResponse {
        // The arguments are packed positionally into CreateDraftMessageRequestBody in the same
        // order as the method's parameters, so that order must match its constructor. Nullable
        // fields are passed through even when they are null.
        return channelApi.createScheduledMessage(
            channelId,
            CreateDraftMessageRequestBody(
                chatId,
                chatType,
                writerId,
                writerType,
                message,
                rootMessageId,
                broadcast,
                isPrivate,
            ),
        )
    }

    override suspend fun getScheduledMessageCount(
        channelId: String,
        section: String,
    ): ScheduledMessageCountResponse {
        // section is forwarded as given, with no checking here.
        return channelApi.getScheduledMessageCount(
            channelId,
            section,
        )
    }
}

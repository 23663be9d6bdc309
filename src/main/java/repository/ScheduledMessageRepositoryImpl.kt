/*
 * Forwards draft-message creation and scheduled-message counting to a DraftMessageRemoteSource and
 * returns its responses as they come. It holds no state and keeps no local copy of either result.
 */
package repository

import com.dordavel.channel.desk.android.model.response.CreateDraftMessageResponse
import com.dordavel.channel.desk.android.model.response.ScheduledMessageCountResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.AnyMap
import app.channel.remote.DraftMessageRemoteSource

class ScheduledMessageRepositoryImpl(
    private val remoteScheduledMessageDataSource: DraftMessageRemoteSource
) : DraftMessageRepository {
    override suspend fun createDraftMessage(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        writerId: String,
        writerType: PersonType,
        message: AnyMap?,
        rootMessageId: String?,
        broadcast: Boolean?,
        isPrivate: Boolean?
    ): CreateDraftMessageResponse {
        // Named arguments bind each value to the parameter of the same name, so the many String
        // parameters cannot be swapped if the remote signature is reordered. Null broadcast and
        // isPrivate values are passed on as null.
        return remoteScheduledMessageDataSource.createDraftMessage(
            channelId = channelId,
            chatId = chatId,
            chatType = chatType,
            writerId = writerId,
            writerType = writerType,
            message = message,
            rootMessageId = rootMessageId,
            broadcast = broadcast,
            isPrivate = isPrivate
        )
    }

    override suspend fun getScheduledMessageCount(
        channelId: String,
        section: String
    ): ScheduledMessageCountResponse {
        // These arguments are positional, so their order must match the remote method's parameter
        // order.
        return remoteScheduledMessageDataSource.getScheduledMessageCount(channelId, section)
    }

}

/*
 * Forwards a message-list request for one chat straight to the meet repository and returns its
 * response unchanged.
 */
package app.message2

import com.dordavel.channel.desk.android.model.response.MessageListResponse
import io.channel.desk.android.domain.enumerate.ChatType
import repository.MeetRepository2

class MessageListUseCase(
    private val meetRepository: MeetRepository2,
) {
    suspend fun getMessageList(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
    ): MessageListResponse {
        // Arguments pass through in order, so paging, sort and failure behavior all come from
        // getMeetMessages.
        return meetRepository.getMeetMessages(channelId, chatType, chatId, rootMessageId, since, limit, sortOrder)
    }
}

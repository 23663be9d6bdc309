/*
 * Fetches one page of a chat's messages from the message repository. Every paging argument is
 * passed through unchanged except the chat type, which is first converted with toUrl.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.response.MessageListResponse
import io.channel.desk.android.domain.enumerate.ChatType
import repository.MessageRepository

class GetMessageListUseCase(private val messageRepository: MessageRepository) {
    /**
     * No defaults or range checks are applied here; since, limit, sortOrder and logFolded reach
     * the repository exactly as given.
     */
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
        logFolded: Boolean
    ): MessageListResponse = messageRepository.getMessages(
        channelId = channelId,
        chatPath = chatType.toUrl(),
        chatId = chatId,
        since = since,
        limit = limit,
        sortOrder = sortOrder,
        logFolded = logFolded
    )
}

/*
 * Pages the replies under one root message; since, limit and sort order go to the repository as
 * given.
 */
package threadusecase

import com.dordavel.channel.desk.android.model.response.MessageListResponse
import io.channel.desk.android.domain.enumerate.ChatType
import repository.ThreadRepository

class GetThreadMessagesRequestUseCase(
    private val threadRepository: ThreadRepository,
) {
    suspend fun request(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
    ): MessageListResponse =
        threadRepository.getThreadMessages(channelId, chatType, chatId, rootMessageId, since, limit, sortOrder)
}

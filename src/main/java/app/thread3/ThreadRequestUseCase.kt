package app.thread3

import com.dordavel.channel.desk.android.model.response.ThreadResponse
import io.channel.desk.android.domain.enumerate.ChatType
import repository.ThreadRepository

/**
 * Opens the thread under a root message before its first reply is sent.
 */
class ThreadRequestUseCase(
    private val threadRepository: ThreadRepository,
) {
    // The repository's thread-detail call posts to the root message's thread endpoint.
    suspend fun createChannelThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ): ThreadResponse = threadRepository.getThreadDetail(channelId, chatType, chatId, rootMessageId)
}

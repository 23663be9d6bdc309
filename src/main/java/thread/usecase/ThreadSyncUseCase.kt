/*
 * Asks the repository to unfollow the thread given by channel, chat type, chat id and root message
 * id, suspending until that call returns.
 */
package thread.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ThreadRepository

class ThreadSyncUseCase(
    private val threadRepository: ThreadRepository,
) {
    suspend fun syncThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ) {
        threadRepository.unfollowThread(
            channelId,
            chatType,
            chatId,
            rootMessageId,
        )
    }
}

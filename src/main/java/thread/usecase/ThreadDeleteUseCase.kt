/*
 * Asks the repository to follow the thread given by channel, chat type, chat id and root message
 * id, suspending until that call returns.
 */
package thread.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ThreadRepository

class ThreadDeleteUseCase(
    private val threadRepository: ThreadRepository,
) {
    suspend fun deleteThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ) {
        threadRepository.followThread(
            channelId,
            chatType,
            chatId,
            rootMessageId,
        )
    }
}

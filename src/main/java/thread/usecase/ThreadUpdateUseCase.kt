/*
 * Marks a thread read by passing channel, chat type, chat id and root message id unchanged to the
 * repository and suspending until it returns.
 */
package thread.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ThreadRepository

class ThreadUpdateUseCase(
    private val threadRepository: ThreadRepository,
) {
    suspend fun updateThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ) {
        threadRepository.markThreadRead(
            channelId,
            chatType,
            chatId,
            rootMessageId,
        )
    }
}

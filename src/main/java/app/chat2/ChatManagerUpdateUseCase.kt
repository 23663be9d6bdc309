/*
 * Adds the given managers to a thread identified by channel, chat type and chat ID by passing the
 * arguments straight to ThreadRepository2.
 */
package app.chat2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ThreadRepository2

internal class ChatManagerUpdateUseCase(private val chatRepository: ThreadRepository2) {
    suspend operator fun invoke(channelId: String, chatType: ChatType, chatId: String, managerIds: List<String>) {
        chatRepository.addThreadManagers(channelId, chatType, chatId, managerIds)
    }
}

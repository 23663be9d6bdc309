/*
 * Adds the given managers to a thread identified by channel, chat type and chat ID by passing the
 * arguments straight to ChatThreadRepository.
 */
package app.chat2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChatThreadRepository

class ChatManagerUpdateUseCase(private val chatRepository: ChatThreadRepository) {
    suspend operator fun invoke(channelId: String, chatType: ChatType, chatId: String, managerIds: List<String>) {
        chatRepository.addThreadManagers(channelId, chatType, chatId, managerIds)
    }
}

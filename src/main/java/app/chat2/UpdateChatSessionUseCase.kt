/*
 * Subscribes to a chat thread by handing the channel id, chat type and chat id straight to the
 * thread repository.
 */
package app.chat2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ThreadRepository2

class UpdateChatSessionUseCase(
    private val chatRepository: ThreadRepository2
) {
    suspend fun updateChatSession(channelId: String, chatType: ChatType, chatId: String) {
        chatRepository.subscribeThread(channelId, chatType, chatId)
    }
}

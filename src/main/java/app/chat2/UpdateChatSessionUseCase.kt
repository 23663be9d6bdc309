/*
 * Subscribes to a chat thread by handing the channel id, chat type and chat id straight to the
 * thread repository.
 */
package app.chat2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChatThreadRepository

class UpdateChatSessionUseCase(
    private val chatRepository: ChatThreadRepository
) {
    suspend fun updateChatSession(channelId: String, chatType: ChatType, chatId: String) {
        chatRepository.subscribeThread(channelId, chatType, chatId)
    }
}

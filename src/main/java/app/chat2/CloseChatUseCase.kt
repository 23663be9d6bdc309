/*
 * Leaves a chat thread by passing the channel id, chat type and chat id to the thread repository.
 */
package app.chat2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChatThreadRepository

class CloseChatUseCase(
    private val chatRepository: ChatThreadRepository
) {
    suspend fun closeChat(channelId: String, chatType: ChatType, chatId: String) {
        chatRepository.subscribeThread(channelId, chatType, chatId)
    }
}

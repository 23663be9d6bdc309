/*
 * Passes the channel id, chat type and chat id to ChatRepository.subscribeThread and returns
 * whatever that call returns.
 */
package app.team

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChatThreadRepository as ChatRepository

class ChatCloseUseCase(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(channelId: String, chatType: ChatType, chatId: String) =
        chatRepository.subscribeThread(channelId, chatType, chatId)
}

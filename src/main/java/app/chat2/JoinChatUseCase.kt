/*
 * Turns channel-type updates into a stream of connection events for one chat.
 */
package app.chat2

import account.socket.ConnectionEvent
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import repository.ChatStateRepository

class JoinChatUseCase(
    private val socketRepository: ChatStateRepository
) {
    /**
     * 특정 채널과 채팅방의 상태를 구독합니다.
     */
    fun joinChat(channelId: String, chatType: ChatType, chatId: String): Flow<ConnectionEvent> {
        return socketRepository.observeChannelTypes(channelId)
            .flatMapLatest {
                socketRepository.observeChatStatus(chatType, chatId)
            }
    }
}

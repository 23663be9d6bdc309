package app.chat2

import com.dordavel.channel.desk.android.model.event.DirectChatSocketData
import com.dordavel.channel.desk.android.model.event.GroupSocketData
import com.dordavel.channel.desk.android.model.event.UserChatSocketData
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import repository.ChatStateRepository
import kotlinx.coroutines.flow.filterNotNull

/**
 * 특정 채팅 타입 내부 특정 채팅에 대한 업데이트만 감지하는 Use Case
 */
class ChatUpdateUseCase(
    private val socketRepository: ChatStateRepository
) {
    /**
     * 특정 채팅에 대한 업데이트 감지
     * 
     * @param channelId 채널 ID
     * @param chatType 채팅 타입
     * @param chatId 감지할 채팅 ID
     */
    fun observeChat(
        channelId: String,
        chatType: ChatType,
        chatId: String
    ): Flow<Chat> = (socketRepository.observeEvents()
        .filter { event ->
            when (event) {
                is GroupSocketData -> event.group.channelId == channelId && chatType == ChatType.Group && event.group.id == chatId
                is DirectChatSocketData -> event.directChat.channelId == channelId && chatType == ChatType.DirectChat && event.directChat.id == chatId
                is UserChatSocketData -> event.userChat.channelId == channelId && chatType == ChatType.UserChat && event.userChat.id == chatId
                else -> false
            }
        }
        .mapNotNull { event ->
            when (event) {
                is GroupSocketData -> event.group
                is DirectChatSocketData -> event.directChat
                is UserChatSocketData -> event.userChat
                else -> null
            }
        }).filterNotNull()
}

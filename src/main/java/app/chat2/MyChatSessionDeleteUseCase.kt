/*
 * Turns the repository's socket event stream into a Unit signal for every deletion of a chat
 * session in one chat that belongs to the given manager; all other events are dropped.
 */
package app.chat2

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatSessionSocketData
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

class MyChatSessionDeleteUseCase(
    private val socketRepository: ChatStateRepository
) {
    /**
     * 특정 채팅에 대한 내가 담당하던 채팅 세션 Delete 감지
     *
     * @param channelId 채널 ID
     * @param chatType 채팅 타입
     * @param chatId 감지할 채팅 ID
     * @param myManagerId 내 매니저 ID
     */
    fun observeMyChatSessionDelete(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        myManagerId: String
    ): Flow<Unit> {
        // The owner type is matched by the serial name of PersonType.Manager, or by the literal
        // "_Unknown" when it has none; duplicate delete events each produce their own Unit.
        return socketRepository.observeEvents()
            .filterIsInstance<ChatSessionSocketData>()
            .filter { event ->
                event.messageAction == MessageAction.Delete
                        && event.chatSession.`is`(channelId, chatType, chatId)
                        && event.chatSession.isOwnedBy(PersonType.Manager.serialNameOrNull() ?: "_Unknown", myManagerId)
            }
            .map {
                // Unit 타잎으로 전달할 내용이 없으므로 데이터 전달 필요 없음
            }
    }
}

/*
 * Turns the repository's stream of socket events into a stream that only carries events about user
 * chats, plus every chat tag event, for a user chat list to react to.
 */
package app.userchat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import repository.ChatStateRepository
import com.dordavel.channel.desk.android.model.event.ChatBookmarkBus
import com.dordavel.channel.desk.android.model.event.ChatBus
import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import com.dordavel.channel.desk.android.model.event.MessageBus
import io.channel.desk.android.domain.enumerate.ChatType
import com.dordavel.channel.desk.android.model.event.ChatTagBus

/**
 * 소켓 이벤트 중 유저 채팅에 관련된 이벤트와 채팅 태그만 통과시키는 Flow UseCase.
 */
class UserChatListSocketFlowSource(
    private val socketRepository: ChatStateRepository,
) {
    /**
     * The Flow is cold, so filtering starts when it is collected, and each collector gets its own
     * pass over observeEvents.
     */
    operator fun invoke(): Flow<Any> {
        // Each bus type keeps its chat type in a different place; a null message or chatSession
        // fails its check, while ChatTagBus events pass with no check on chat type.
        return socketRepository.observeEvents()
            .filter { event ->
                (event is ChatBus && event.chatType == ChatType.UserChat) ||
                    (event is MessageBus && event.message?.chatType == ChatType.UserChat) ||
                    (event is ChatSessionBus && event.chatSession?.chatType == ChatType.UserChat) ||
                    (event is ChatBookmarkBus && event.bookmark.chatType == ChatType.UserChat) ||
                    event is ChatTagBus
            }
    }
}

/*
 * Turns every change from the chat state repository's observeChanges stream into ChatSessionEvent
 * values through mapChatSessionEvent inside flatMap. channelId and managerId are fixed per call of
 * observeChatSessionEvents. Besides those ids, the filter accepts only user chat sessions.
 */
package app.chat5

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import org.reactivestreams.Publisher
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Flowable
import repository.ChatStateRepository

class ChatSessionEventSource(
    private val socketRepository: ChatStateRepository,
) {
    fun observeChatSessionEvents(
        channelId: String,
        managerId: String,
    ): Flowable<ChatSessionEvent> =
        socketRepository
            .observeChanges()
            .flatMap { any -> mapChatSessionEvent(channelId, managerId, any) }

    // Emits only user chat sessions of the channel that the given manager owns.
    private fun mapChatSessionEvent(
        channelId: String,
        managerId: String,
        any: Any,
    ): Publisher<ChatSessionEvent> {
        if (any !is ChatSessionBus) return Flowable.empty()
        val chatSession = any.chatSession
        // Read before filtering, so delete changes must pass the same checks to be emitted.
        val isDeleteAction = any.messageAction == MessageAction.Delete
        // The null check comes first, so the other checks read a non-null session. All four must
        // hold: a session owned by managerId in another channel still takes Flowable.empty().
        if (chatSession == null ||
            chatSession.channelId != channelId ||
            chatSession.chatType != ChatType.UserChat ||
            !chatSession.isOwnedBy("manager", managerId)
        ) {
            return Flowable.empty()
        }
        return Flowable.just(
            ChatSessionEvent(
                isDeleteAction = isDeleteAction,
                chatSession = chatSession,
            ),
        )
    }
}

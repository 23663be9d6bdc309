/*
 * Turns every change from the chat state repository's observeChanges stream into ChatSessionEvent
 * values through mapChatSessionEvent inside t. channelId and managerId are fixed per call of
 * observeChatSessionEvents. Besides those ids, the filter accepts only user chat sessions.
 */
package app.chat5

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import g31.a_2
import io.channel.desk.android.domain.enumerate.ChatType
import iv0.h_2
import repository.ChatStateRepository

class ChatSessionEventSource(
    private val socketRepository: ChatStateRepository,
) {
    fun observeChatSessionEvents(
        channelId: String,
        managerId: String,
    ): h_2<ChatSessionEvent> =
        socketRepository
            .observeChanges()
            .t { any -> mapChatSessionEvent(channelId, managerId, any) }

    // Emits only user chat sessions of the channel that the given manager owns.
    private fun mapChatSessionEvent(
        channelId: String,
        managerId: String,
        any: Any,
    ): a_2<ChatSessionEvent> {
        if (any !is ChatSessionBus) return h_2.s()
        val chatSession = any.chatSession
        // Read before filtering, so delete changes must pass the same checks to be emitted.
        val isDeleteAction = any.messageAction == MessageAction.Delete
        // The null check comes first, so the other checks read a non-null session. All four must
        // hold: a session owned by managerId in another channel still takes h_2.s().
        if (chatSession == null ||
            chatSession.channelId != channelId ||
            chatSession.chatType != ChatType.UserChat ||
            !chatSession.isOwnedBy("manager", managerId)
        ) {
            return h_2.s()
        }
        return h_2.w(
            ChatSessionEvent(
                isDeleteAction = isDeleteAction,
                chatSession = chatSession,
            ),
        )
    }
}

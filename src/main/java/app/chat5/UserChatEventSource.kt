/*
 * Turns every change from the chat state repository's observeChanges stream into UserChatEvent
 * values for one user, passing each change through mapUserChatEvent inside t. userId and
 * currentUserChatId are captured when observeUserChatEvents is called, so a chat opened later is
 * still emitted until the caller subscribes again with the new id.
 */
package app.chat5

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatBus
import g31.a_2
import io.channel.desk.android.domain.model.UserChat
import iv0.h_2
import repository.ChatStateRepository

class UserChatEventSource(
    private val socketRepository: ChatStateRepository,
) {
    fun observeUserChatEvents(
        userId: String,
        currentUserChatId: String?,
    ): h_2<UserChatEvent> =
        socketRepository
            .observeChanges()
            .t { any -> mapUserChatEvent(currentUserChatId, userId, any) }

    // Emits only user chats of the given user, leaving out the chat that is currently open.
    private fun mapUserChatEvent(
        currentUserChatId: String?,
        userId: String,
        any: Any,
    ): a_2<UserChatEvent> {
        if (any !is ChatBus) return h_2.s()
        val baseChat = any.chat
        // Computed before filtering, so delete changes pass the same filters; any other action
        // gives false.
        val isDeleteAction = any.messageAction == MessageAction.Delete
        // A null currentUserChatId excludes nothing; with "c1" open, chat "c1" takes h_2.s() and
        // "c2" continues to the user check.
        val userChat = baseChat
            .takeIf { chat ->
                chat is UserChat && (currentUserChatId == null || chat.id != currentUserChatId)
            }
            ?.takeIf { chat -> (chat as UserChat).userId == userId } as? UserChat
            ?: return h_2.s()
        return h_2.w(
            UserChatEvent(
                isDeleteAction = isDeleteAction,
                chat = userChat,
            ),
        )
    }
}

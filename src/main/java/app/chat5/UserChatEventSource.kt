/*
 * Turns every change from the chat state repository's observeChanges stream into UserChatEvent
 * values for one user, passing each change through mapUserChatEvent inside flatMap. userId and
 * currentUserChatId are captured when observeUserChatEvents is called, so a chat opened later is
 * still emitted until the caller subscribes again with the new id.
 */
package app.chat5

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatBus
import org.reactivestreams.Publisher
import io.channel.desk.android.domain.model.UserChat
import io.reactivex.rxjava3.core.Flowable
import repository.ChatStateRepository

class UserChatEventSource(
    private val socketRepository: ChatStateRepository,
) {
    fun observeUserChatEvents(
        userId: String,
        currentUserChatId: String?,
    ): Flowable<UserChatEvent> =
        socketRepository
            .observeChanges()
            .flatMap { any -> mapUserChatEvent(currentUserChatId, userId, any) }

    // Emits only user chats of the given user, leaving out the chat that is currently open.
    private fun mapUserChatEvent(
        currentUserChatId: String?,
        userId: String,
        any: Any,
    ): Publisher<UserChatEvent> {
        if (any !is ChatBus) return Flowable.empty()
        val baseChat = any.chat
        // Computed before filtering, so delete changes pass the same filters; any other action
        // gives false.
        val isDeleteAction = any.messageAction == MessageAction.Delete
        // A null currentUserChatId excludes nothing; with "c1" open, chat "c1" takes Flowable.empty() and
        // "c2" continues to the user check.
        val userChat = baseChat
            .takeIf { chat ->
                chat is UserChat && (currentUserChatId == null || chat.id != currentUserChatId)
            }
            ?.takeIf { chat -> (chat as UserChat).userId == userId } as? UserChat
            ?: return Flowable.empty()
        return Flowable.just(
            UserChatEvent(
                isDeleteAction = isDeleteAction,
                chat = userChat,
            ),
        )
    }
}

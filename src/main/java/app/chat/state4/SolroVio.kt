/*
 * Bundles a user chat with its messenger, its user, its sessions and its messaging state, and
 * exposes the chat through ChatBundle. Read time and unread status come from the private session,
 * not from userSession.
 */
package app.chat.state4

import app.chat.state.ChatBundle
import app.extensions.isGreaterThan
import com.dordavel.channel.desk.android.model.api.AppMessenger
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

class SolroVio(
    private val userChat: UserChat,
    val appMessenger: AppMessenger?,
    val user: User?,
    val isUserOnline: Boolean,
    private val session: ChatSession?,
    val userSession: ChatSession?,
    val inboxMessagingInfo: WritingTypeState2?,
    val isAppMediumInstalled: Boolean
) : ChatBundle<UserChat> {
    override val chat: UserChat
        get() = userChat

    val userChatItem: UserChat
        get() = userChat

    /**
     * Returns null when there is no session.
     */
    override val readAt: Long? get() = session?.readAt

    /**
     * A chat is unread when the session's unread count is above zero. With no session the count is
     * null, and that null is what isGreaterThan receives.
     */
    override val isUnread: Boolean get() = session?.unread.isGreaterThan(0)
}

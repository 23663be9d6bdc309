/*
 * Pairs a direct chat with its optional session so chat state code can read the chat, its read
 * time and its unread status. Both fields take part in equality and hashing, so a change to either
 * makes the bundle unequal to the old one.
 */
package chat.direct

import app.chat.state.ChatBundle
import app.extensions.isGreaterThan
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat

class DirectChatBundle(
    val directChat: DirectChat,
    val session: ChatSession?,
) : ChatBundle<DirectChat> {

    override val chat: DirectChat get() = directChat

    override val readAt: Long? get() = session?.readAt

    /**
     * Unread is decided only by whether the session's unread count is greater than zero.
     */
    override val isUnread: Boolean get() = session?.unread.isGreaterThan(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectChatBundle) return false

        if (directChat != other.directChat) return false
        if (session != other.session) return false

        return true
    }

    override fun hashCode(): Int {
        var result = directChat.hashCode()
        result = 31 * result + (session?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DirectChatBundle(directChat=$directChat, session=$session)"
    }
}

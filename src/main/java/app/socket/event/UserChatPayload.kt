/*
 * Carries a socket event about a user chat, plus a message and user that may come with it. The
 * related objects are kept private and exposed through nullable getters. Key, updatedAt and
 * version all come from the user chat, so ordering ignores the related objects. Equality, by
 * contrast, includes them.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

class UserChatPayload(
    override val socketMessageAction: MessageAction,
    val userChat: UserChat,
    private val referMessage: Message?,
    private val referUser: User?,
) : ActionPayload {
    val action: MessageAction get() = socketMessageAction

    /**
     * These getters return null when the event did not include the related message or user.
     */
    val message: Message? get() = referMessage
    val user: User? get() = referUser
    operator fun component1() = userChat
    operator fun component2() = action
    operator fun component3() = message
    operator fun component4() = user
    override val key: String get() = "userChat_${userChat.id}"
    /**
     * Both updatedAt and version come only from userChat, so a change confined to the related
     * message does not alter these values.
     */
    override val updatedAt: Long? get() = userChat.updatedAt
    override val version: Long? get() = userChat.version
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    /**
     * Two payloads for the same chat differ if their related message or user differ, even though
     * they share one key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserChatPayload) return false

        if (socketMessageAction != other.socketMessageAction) return false
        if (userChat != other.userChat) return false
        if (referMessage != other.referMessage) return false
        if (referUser != other.referUser) return false

        return true
    }

    /**
     * Missing related objects add 0, so a payload with neither related object hashes as 31 * (31 *
     * (31 * hash(action) + hash(userChat))).
     */
    override fun hashCode(): Int {
        var result = socketMessageAction.hashCode()
        result = 31 * result + userChat.hashCode()
        result = 31 * result + (referMessage?.hashCode() ?: 0)
        result = 31 * result + (referUser?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserChatPayload(socketMessageAction=$socketMessageAction, userChat=$userChat, referMessage=$referMessage, referUser=$referUser)"
    }


}

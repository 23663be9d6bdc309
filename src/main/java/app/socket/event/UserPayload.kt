/*
 * Wraps a socket event about a user with its action. The key is the user id with a "user_" prefix,
 * and updatedAt and version are read from the user for isNewerThan.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.User

class UserPayload(
    override val socketMessageAction: MessageAction,
    val user: User,
) : ActionPayload {

    val action: MessageAction get() = socketMessageAction
    override val key: String get() = "user_${user.id}"
    override val updatedAt: Long? get() = user.updatedAt
    override val version: Long? get() = user.version
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    /**
     * Both action and user must match for equality, and hashCode combines the same two values with
     * the 31 multiplier.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPayload) return false

        if (socketMessageAction != other.socketMessageAction) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = socketMessageAction.hashCode()
        result = 31 * result + user.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPayload(socketMessageAction=$socketMessageAction, user=$user)"
    }


}

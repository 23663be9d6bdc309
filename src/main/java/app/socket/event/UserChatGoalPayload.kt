/*
 * Wraps a socket event about a user chat goal with its action. The key is the goal id with a
 * "userChatGoal_" prefix. updatedAt is the goal's own timestamp.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.UserChatGoal

class UserChatGoalPayload(
    override val socketMessageAction: MessageAction,
    val userChatGoal: UserChatGoal,
) : ActionPayload {
    val action: MessageAction get() = socketMessageAction
    override val key: String get() = "userChatGoal_${userChatGoal.id}"
    override val updatedAt: Long? get() = userChatGoal.updatedAt
    /**
     * Version is not taken from the goal, so the interface default applies and updatedAt is the
     * only goal value offered for ordering.
     */
    override val version: Long? get() = super.version
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserChatGoalPayload) return false

        if (socketMessageAction != other.socketMessageAction) return false
        if (userChatGoal != other.userChatGoal) return false

        return true
    }

    /**
     * For action A and goal G the hash is 31 * hash(A) + hash(G), matching the two values compared
     * in equals.
     */
    override fun hashCode(): Int {
        var result = socketMessageAction.hashCode()
        result = 31 * result + userChatGoal.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserChatGoalPayload(socketMessageAction=$socketMessageAction, userChatGoal=$userChatGoal)"
    }
}

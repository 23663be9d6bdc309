/*
 * Wraps a socket event about a manager, plus a role that may come with it, so the event stream can
 * key, compare and order it. Only updatedAt is read from the manager. Version and isNewerThan fall
 * back to the ActionPayload defaults.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role

class ManagerPayload(
    override val socketMessageAction: MessageAction,
    val manager: Manager,
    val referRole: Role?,
) : ActionPayload {
    val action: MessageAction get() = socketMessageAction
    /**
     * The "manager_" prefix keeps this key apart from the keys other payload kinds build from
     * their own ids.
     */
    override val key: String get() = "manager_${manager.id}"
    override val version: Long? get() = super.version
    override val updatedAt: Long? get() = manager.updatedAt
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    /**
     * All three constructor values are compared, so the same manager with a different referRole is
     * not equal; hashCode folds the same three values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagerPayload) return false

        if (socketMessageAction != other.socketMessageAction) return false
        if (manager != other.manager) return false
        if (referRole != other.referRole) return false

        return true
    }

    override fun hashCode(): Int {
        var result = socketMessageAction.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + (referRole?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ManagerPayload(socketMessageAction=$socketMessageAction, manager=$manager, referRole=$referRole)"
    }


}

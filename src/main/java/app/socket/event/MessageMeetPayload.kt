/*
 * Wraps a socket event about a meet message with its action. The key is the meet id with a
 * "messageMeet_" prefix. Equality and hash use both constructor values.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.MessageMeet

class MessageMeetPayload(
    override val socketMessageAction: MessageAction,
    val messageMeet: MessageMeet,
) : ActionPayload {
    val action: MessageAction get() = socketMessageAction

    override val key: String get() = "messageMeet_${messageMeet.id}"
    /**
     * Neither updatedAt nor version is read from messageMeet; both come from the ActionPayload
     * defaults, as does isNewerThan.
     */
    override val updatedAt: Long? get() = super.updatedAt
    override val version: Long? get() = super.version
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    /**
     * A payload with the same meet but a different action is not equal, because the action is part
     * of equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageMeetPayload) return false

        if (socketMessageAction != other.socketMessageAction) return false
        if (messageMeet != other.messageMeet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = socketMessageAction.hashCode()
        result = 31 * result + messageMeet.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageMeetPayload(socketMessageAction=$socketMessageAction, messageMeet=$messageMeet)"
    }

}

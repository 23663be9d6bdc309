/*
 * Wraps a socket event about a message, plus a bot and another message that may come with it. The
 * key, updatedAt and version come from the main message only. Equality and hash include all four
 * constructor values.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message

class MessagePayload(
    override val socketMessageAction: MessageAction,
    val message: Message,
    private val referBot: Bot?,
    val referMessage: Message?,
) : ActionPayload {
    val action: MessageAction get() = socketMessageAction
    val bot: Bot? get() = referBot
    /**
     * The key uses a "message_" prefix, unlike MessageDeltaPayload's bare id for the same message.
     */
    override val key: String get() = "message_${message.id}"
    override val updatedAt: Long? get() = message.updatedAt
    override val version: Long? get() = message.version
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    /**
     * A difference in referBot or referMessage alone makes two payloads for the same message
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePayload) return false

        if (socketMessageAction != other.socketMessageAction) return false
        if (message != other.message) return false
        if (referBot != other.referBot) return false
        if (referMessage != other.referMessage) return false

        return true
    }

    /**
     * The four values are folded in constructor order; a null bot or related message adds 0 at its
     * step.
     */
    override fun hashCode(): Int {
        var result = socketMessageAction.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (referBot?.hashCode() ?: 0)
        result = 31 * result + (referMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessagePayload(socketMessageAction=$socketMessageAction, message=$message, referBot=$referBot, referMessage=$referMessage)"
    }


}

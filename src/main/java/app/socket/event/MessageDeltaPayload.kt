/*
 * Wraps a message delta for the socket stream, taking key, updatedAt and version straight from the
 * message inside it. Equality depends only on that delta.
 */
package app.socket.event

import com.dordavel.channel.desk.android.model.api.MessageDelta

class MessageDeltaPayload(
    val messageDelta: MessageDelta,
) : SocketPayload {
    /**
     * The key is the bare message id, while MessagePayload uses "message_" plus the id, so a delta
     * and a full message payload for the same message get different keys.
     */
    override val key: String get() = messageDelta.message.id
    override val updatedAt: Long? get() = messageDelta.message.updatedAt
    override val version: Long? get() = messageDelta.message.version
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageDeltaPayload) return false

        if (messageDelta != other.messageDelta) return false

        return true
    }

    override fun hashCode(): Int {
        return messageDelta.hashCode()
    }

    override fun toString(): String {
        return "MessageDeltaPayload(messageDelta=$messageDelta)"
    }


}

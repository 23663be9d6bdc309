/*
 * Push payload pairing a message with its sender; the key, updatedAt and version it exposes all
 * come from the message.
 */
package app.socket.event

import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Person

data class PushPayload(
    val message: Message,
    val person: Person
) : SocketPayload {
    override val updatedAt: Long?
        get() = message.updatedAt

    override val key: String
        get() = message.id

    override val version: Long?
        get() = message.version
}

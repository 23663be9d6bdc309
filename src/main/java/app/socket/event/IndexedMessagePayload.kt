/*
 * Wraps an IndexedMessage and its action; unlike the id-based payloads, its key uses the message's
 * own key, prefixed "indexedMessage_", and orders by its updatedAt.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.IndexedMessage

data class IndexedMessagePayload(
    override val socketMessageAction: MessageAction,
    val indexedMessage: IndexedMessage
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "indexedMessage_${indexedMessage.key}"

    override val updatedAt: Long?
        get() = indexedMessage.updatedAt
}

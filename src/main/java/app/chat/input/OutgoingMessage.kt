/*
 * Shape of an outgoing message: remote attachments, a JSON payload and its text.
 */
package app.chat.input

import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.serialization.json.JsonElement

interface OutgoingMessage {
    val attachments: List<RemoteAttachment>
    val payload: JsonElement
    val text: String
}

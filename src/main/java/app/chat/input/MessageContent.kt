/*
 * What the composer holds in custom-payload mode: the preview text, the remote files and the
 * custom payload itself, each absent when not given.
 */
package app.chat.input

import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.serialization.json.JsonElement

interface MessageContent {
    val text: String?
    val attachments: List<RemoteAttachment>?
    val payload: JsonElement?
}

/*
 * Converts a list of buttons to and from JSON, and returns null on null input or on any failure.
 */
package app.chat.json

import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class ButtonListConverter {
    fun toJson(buttons: List<Button>?): String? {
        // Encodes with the element type Button?, while fromJson decodes a non-null Button for
        // every element.
        return runCatching { buttons?.let { channelJson.encodeToString<List<Button?>>(it) } }.getOrNull()
    }

    fun fromJson(json: String?): List<Button>? {
        return runCatching { json?.let { channelJson.decodeFromString<List<Button>>(it) } }.getOrNull()
    }
}

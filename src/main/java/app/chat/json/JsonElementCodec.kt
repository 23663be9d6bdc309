/*
 * Converts a raw JsonElement tree to and from JSON text through channelJson, so arbitrary JSON can
 * be kept as a string.
 */
package app.chat.json

import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement

class JsonElementCodec {

    fun toJson(jsonElement: JsonElement?) = jsonElement?.let {
        runCatching { channelJson.encodeToString(jsonElement) }.getOrNull()
    }

    /**
     * Malformed text returns null, while the valid literal "null" decodes to JsonNull rather than
     * to null.
     */
    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<JsonElement>(string) }.getOrNull()
    }
}

/*
 * Serializes a list of attachments into a tagged JSON array and reads it back. Only
 * LocalAttachment and RemoteAttachment entries are kept. toJson records each element's concrete
 * type name, so fromJson can pick the matching deserializer for the Attachment supertype. Every
 * step runs inside runCatching, so bad data shrinks the list instead of throwing.
 */
package app.chat.json

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import io.channel.desk.android.domain.serialization.core.encodeToJsonElement

// Attachments are stored as {"key": <type name>, "value": <serialized attachment>} objects.
class AttachmentListConverter {
    fun toJson(input: List<Attachment>): String? {
        return runCatching {
            // Attachments of any other subtype map to null and are dropped, so they do not survive
            // a round trip.
            val elements = input.mapNotNull { attachment ->
                when (attachment) {
                    is LocalAttachment -> buildJsonObject {
                        put("key", "LocalAttachment")
                        // If one attachment fails to encode, its entry is still written, with a
                        // JSON null value, instead of failing the whole list.
                        put("value", runCatching { channelJson.encodeToJsonElement(attachment) }.getOrNull() ?: JsonNull)
                    }
                    is RemoteAttachment -> buildJsonObject {
                        put("key", "RemoteAttachment")
                        put("value", runCatching { channelJson.encodeToJsonElement(attachment) }.getOrNull() ?: JsonNull)
                    }
                    else -> null
                }
            }
            // An empty input list encodes as "[]". A failure at this step makes toJson return
            // null.
            channelJson.encodeToString(elements)
        }.getOrNull()
    }

    fun fromJson(input: String?): List<Attachment> {
        if (input == null) return emptyList()
        // A null string, an unparsable string or JSON that is not an array all give an empty list.
        val jsonArray = runCatching { channelJson.decodeFromString<JsonArray>(input) }
            .getOrNull() ?: return emptyList()
        return jsonArray
            .map { element ->
                element as? JsonObject
            }
            .filterNotNull()
            .mapNotNull { obj ->
                val key = runCatching { obj["key"]?.jsonPrimitive?.content }.getOrNull() ?: return@mapNotNull null
                val value = obj["value"] ?: return@mapNotNull null
                // Non-object elements, missing or unknown keys, and values that fail to decode are
                // each skipped on their own, so the surviving entries keep their original order.
                when (key) {
                    "LocalAttachment" -> runCatching { channelJson.jsonForDeserialize.decodeFromJsonElement<LocalAttachment>(value) }.getOrNull()
                    "RemoteAttachment" -> runCatching { channelJson.jsonForDeserialize.decodeFromJsonElement<RemoteAttachment>(value) }.getOrNull()
                    else -> null
                }
            }
    }
}

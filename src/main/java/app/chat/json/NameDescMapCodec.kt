/*
 * Converts a map from string keys to optional NameDesc values to and from JSON text through
 * channelJson, never throwing.
 */
package app.chat.json

import io.channel.desk.android.domain.model.NameDesc
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class NameDescMapCodec {

    fun toJson(map: Map<String, NameDesc?>?) = map?.let {
        runCatching { channelJson.encodeToString(map) }.getOrNull()
    }

    /**
     * Null or broken text yields an empty map, while null values inside valid text stay as null
     * entries.
     */
    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<Map<String, NameDesc?>>(string) }.getOrNull()
    } ?: mapOf()
}

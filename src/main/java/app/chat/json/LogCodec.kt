/*
 * Converts a Log to and from JSON text through channelJson, never throwing.
 */
package app.chat.json

import io.channel.desk.android.domain.model.Log
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class LogCodec {

    fun toJson(log: Log?) = log?.let {
        runCatching { channelJson.encodeToString(log) }.getOrNull()
    }

    /**
     * Null or undecodable text returns null instead of throwing.
     */
    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<Log>(string) }.getOrNull()
    }
}

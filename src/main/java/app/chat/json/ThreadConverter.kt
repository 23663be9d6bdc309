/*
 * Converts a Thread to and from a JSON string with channelJson, so that a null input and any
 * serialization failure both give null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.Thread
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class ThreadConverter {
    fun fromJson(json: String?): Thread? {
        return runCatching { json?.let { channelJson.decodeFromString<Thread>(it) } }.getOrNull()
    }

    fun toJson(thread: Thread?): String? {
        return runCatching { thread?.let { channelJson.encodeToString(it) } }.getOrNull()
    }
}

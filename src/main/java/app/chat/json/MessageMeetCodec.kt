/*
 * Converts a MessageMeet to and from JSON text through channelJson, turning every failure into
 * null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class MessageMeetCodec {

    fun fromJson(string: String?): MessageMeet? = string?.let {
        runCatching { channelJson.decodeFromString<MessageMeet>(string) }.getOrNull()
    }

    /**
     * Returns null for a null obj or when serialization throws, and otherwise the JSON string.
     */
    fun toJson(obj: MessageMeet?): String? = obj?.let {
        runCatching { channelJson.encodeToString(obj) }.getOrNull()
    }
}

/*
 * Converts a MessageAlf to and from JSON text through channelJson, turning every failure into
 * null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.MessageAlf
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class MessageAlfCodec {

    /**
     * Null text and undecodable text both give null, so the result cannot show which happened.
     */
    fun fromJson(string: String?): MessageAlf? = string?.let {
        runCatching { channelJson.decodeFromString<MessageAlf>(string) }.getOrNull()
    }

    fun toJson(obj: MessageAlf?): String? = obj?.let {
        runCatching { channelJson.encodeToString(obj) }.getOrNull()
    }
}

/*
 * Converts a MessageAlfProgress to and from JSON text through channelJson, turning every failure
 * into null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.MessageAlfProgress
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class MessageAlfProgressCodec {

    /**
     * Inside let, it is the non-null model, so encodeToString always receives a value.
     */
    fun toJson(model: MessageAlfProgress?) = model?.let {
        runCatching { channelJson.encodeToString(it) }.getOrNull()
    }

    fun fromJson(string: String?): MessageAlfProgress? = string?.let {
        runCatching { channelJson.decodeFromString<MessageAlfProgress>(it) }.getOrNull()
    }
}

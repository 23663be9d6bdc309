/*
 * Converts a MessageAlfThread to and from JSON text through channelJson, turning every failure
 * into null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.MessageAlfThread
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class MessageAlfThreadCodec {

    fun toJson(model: MessageAlfThread?) = model?.let {
        runCatching { channelJson.encodeToString(it) }.getOrNull()
    }

    /**
     * Text that is malformed or lacks required fields yields null rather than an exception.
     */
    fun fromJson(string: String?): MessageAlfThread? = string?.let {
        runCatching { channelJson.decodeFromString<MessageAlfThread>(it) }.getOrNull()
    }
}

/*
 * Converts an Ivr to and from JSON text through channelJson, never throwing.
 */
package app.chat.json

import io.channel.desk.android.domain.model.Ivr
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class IvrCodec {

    /**
     * Returns null both for a null ivr and when encoding fails.
     */
    fun toJson(ivr: Ivr?) = ivr?.let {
        runCatching { channelJson.encodeToString(ivr) }.getOrNull()
    }

    fun fromJson(string: String?) = string?.let {
        runCatching { channelJson.decodeFromString<Ivr>(string) }.getOrNull()
    }
}

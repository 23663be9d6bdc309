/*
 * Converts only the Idle case of MobiusWebPagePreviewState to and from JSON text through
 * channelJson, turning every failure into null.
 */
package app.chat.json

import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class MobiusWebPagePreviewIdleCodec {

    /**
     * Decoding uses the Idle serializer directly, not that of MobiusWebPagePreviewState, and
     * returns null if the text does not fit it.
     */
    fun fromJson(string: String?): MobiusWebPagePreviewState.Idle? = string?.let {
        runCatching { channelJson.decodeFromString<MobiusWebPagePreviewState.Idle>(string) }.getOrNull()
    }

    fun toJson(obj: MobiusWebPagePreviewState.Idle?): String? = obj?.let {
        runCatching { channelJson.encodeToString(obj) }.getOrNull()
    }
}

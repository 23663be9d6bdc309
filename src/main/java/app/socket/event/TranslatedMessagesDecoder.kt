/*
 * Parses a "translate" socket event into a TranslatedMessagesPayload by turning its first argument
 * back into JSON text and decoding that with channelJson.
 */
package app.socket.event

import com.dordavel.channel.desk.android.model.api.TranslatedMessagesEvent
import io.channel.desk.android.domain.serialization.core.channelJson
import org.json.JSONObject

object TranslatedMessagesDecoder : EventParser<TranslatedMessagesPayload> {
    override fun getName(): String = "translate"

    override fun parse(event: Array<Any>): TranslatedMessagesPayload? {
        // Only a JSONObject first argument is accepted; a missing, null or differently typed
        // argument returns null before any decoding is attempted.
        val arg = event.getOrNull(0) as? JSONObject ?: return null
        val json = arg.toString()
        // 디코딩 실패 시 null
        val payload = runCatching {
            channelJson.decodeFromString(TranslatedMessagesEvent.serializer(), json)
        }.getOrNull()
            ?.let(::TranslatedMessagesPayload)

        return payload
    }
}

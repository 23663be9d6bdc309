/*
 * Turns a "delta" socket event into a MessageDeltaPayload. The first argument must be a JSONObject
 * with type "message" and an entity string that decodes to a Message carrying a delta; any other
 * input yields null.
 */
package app.socket.event

import com.dordavel.channel.desk.android.model.api.MessageDelta
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.serialization.core.channelJson
import org.json.JSONObject

object DeltaParser : EventParser<MessageDeltaPayload> {
    private const val NAME = "delta"
    override fun getName(): String = NAME

    override fun parse(event: Array<Any>): MessageDeltaPayload? {
        // getString throws when "type" or "entity" is missing, and the outer runCatching turns
        // that into null.
        return runCatching {
            val obj = event.getOrNull(0) as? JSONObject ?: return null

            if (obj.getString("type") != "message") return null
            val entity = obj.getString("entity") ?: return null

            val message = runCatching { channelJson.decodeFromString(Message.serializer(), entity) }.getOrNull() ?: return null
            // A message that decodes but has no delta yields null, not an empty payload.
            val messageDelta =  message.delta?.let { MessageDelta(message, it) } ?: return null
            MessageDeltaPayload(messageDelta)
        }.getOrNull()
    }
}

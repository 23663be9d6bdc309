/*
 * Decodes a Macro in two stages. It first reads Macro.Surrogate, then turns the surrogate's raw
 * message map into a typed MacroMessage by encoding the map to a JSON string and decoding that
 * string again. Both the typed message and the original map go into Macro, so a message that fails
 * to convert still keeps its raw form.
 */
package app.chat.codec

import com.dordavel.channel.desk.android.model.api.Macro
import com.dordavel.channel.desk.android.model.api.MacroMessage

import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.serialization.core.channelJson

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

internal object MacroSerializer : KSerializer<Macro> {
    private val surrogateSerializer: KSerializer<Macro.Surrogate> = Macro.Surrogate.serializer()
    private val jsonElementSerializer: KSerializer<JsonElement> = JsonElement.serializer()

    override val descriptor = jsonElementSerializer.descriptor

    override fun deserialize(decoder: Decoder): Macro {
        val surrogate = surrogateSerializer.deserialize(decoder)

        // Re-encode the raw message map and decode it as a typed MacroMessage
        val message = surrogate.message?.let {
            // A null message, or a failure in either stage, leaves the typed message null without
            // failing the whole Macro.
            runCatching {
                channelJson.encodeToString(AnyMap.serializer(), it)
            }.getOrNull()?.let { json ->
                runCatching {
                    channelJson.decodeFromString(MacroMessage.serializer(), json)
                }.getOrNull()
            }
        }

        return Macro(
            surrogate.id,
            surrogate.channelId,
            surrogate.name,
            message,
            surrogate.message
        )
    }

    override fun serialize(encoder: Encoder, value: Macro) {
        throw IllegalStateException("CommandDeserializer do not intended to serialize")
    }
}

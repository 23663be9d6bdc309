/*
 * Picks the concrete MicroAppEvent serializer by inspecting the JSON object's type field, and for
 * navigate also its target field.
 */
package app.webrequest

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MicroAppEventSerializer : JsonContentPolymorphicSerializer<MicroAppEvent>(MicroAppEvent::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<MicroAppEvent> {
        val json = element.jsonObject
        // A missing type key gives null, which matches no EventType and falls to Unknown; a
        // non-primitive type value throws instead.
        val typeValue = json["type"]?.jsonPrimitive?.content

        return when (EventType.fromValue(typeValue)) {
            EventType.Close -> MicroAppEvent.Close.serializer()
            EventType.Alert -> MicroAppEvent.Alert.serializer()
            EventType.Navigate -> {
                // 判斷 target 屬性
                val targetValue = json["target"]?.jsonPrimitive?.content
                when (ChatKind.fromValue(targetValue)) {
                    ChatKind.Chat -> Chat2.serializer()
                    null -> MicroAppEvent.Unknown.serializer()
                }
            }
            else -> MicroAppEvent.Unknown.serializer()
        }
    }
}

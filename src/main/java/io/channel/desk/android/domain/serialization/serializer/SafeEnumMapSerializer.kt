/*
 * Decodes a JSON object into a map from one enum to another, keeping only the entries whose key
 * and value both decode, and encodes maps back through a standard map serializer. Decoding
 * requires a JSON decoder and a JSON object. Object keys arrive as raw strings and are wrapped as
 * primitives so the key enum serializer can read them. The result comes from mutableMapOf, so
 * surviving entries keep the object's order.
 */
package io.channel.desk.android.domain.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

abstract class SafeEnumMapSerializer<K : Enum<K>, V : Enum<V>>(
    private val keyEnumSerializer: KSerializer<K>,
    private val valueEnumSerializer: KSerializer<V>,
) : KSerializer<Map<K, V>> {

    override val descriptor: SerialDescriptor =
        mapSerialDescriptor(
            keyEnumSerializer.descriptor,
            valueEnumSerializer.descriptor
        )
    /**
     * Used only by serialize, so encoding writes every entry and does no filtering.
     */
    private val delegate: KSerializer<Map<K, V>> = MapSerializer(
        keySerializer = keyEnumSerializer,
        valueSerializer = valueEnumSerializer
    )

    override fun deserialize(decoder: Decoder): Map<K, V> {
        require(decoder is JsonDecoder)
        // Entries whose key or value cannot be decoded are skipped
        return mutableMapOf<K, V>().apply {
            decoder.decodeJsonElement().jsonObject.forEach { (key, value) ->
                val decodedKey = runCatching {
                    // Wrapping the key string lets the key serializer decode it exactly as it
                    // would decode a JSON string value.
                    decoder.json.decodeFromJsonElement(
                        deserializer = keyEnumSerializer,
                        element = JsonPrimitive(value = key)
                    )
                }.getOrNull()

                val decodedValue = runCatching {
                    decoder.json.decodeFromJsonElement(
                        deserializer = valueEnumSerializer,
                        element = value
                    )
                }.getOrNull()

                // Example: {"A":"X","?":"Y","B":"?"} yields only A to X, because the other two
                // entries each have one half that fails to decode.
                if (decodedKey != null && decodedValue != null) {
                    put(key = decodedKey, value = decodedValue)
                }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Map<K, V>) {
        delegate.serialize(encoder = encoder, value = value)
    }

}

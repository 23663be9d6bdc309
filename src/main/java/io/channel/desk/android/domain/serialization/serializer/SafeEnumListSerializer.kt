/*
 * Decodes a JSON array into a list of enum values, dropping any element the supplied enum
 * serializer cannot read, and encodes through a standard list serializer. Subclasses provide the
 * enum serializer.
 */
package io.channel.desk.android.domain.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

abstract class SafeEnumListSerializer<T : Enum<T>>(
    private val enumSerializer : KSerializer<T>,
) : KSerializer<List<T>> {

    override val descriptor: SerialDescriptor = listSerialDescriptor(enumSerializer.descriptor)

    override fun deserialize(decoder: Decoder): List<T> {
        // Non-JSON formats fail here, and jsonArray throws if the element is not an array, so only
        // single elements are tolerated.
        require(decoder is JsonDecoder)

        // Elements that cannot be decoded into the enum are skipped
        return decoder.decodeJsonElement().jsonArray.mapNotNull {
            // Order is kept: ["A", "?", "B"] with an unreadable middle entry yields [A, B].
            runCatching {
                decoder.json.decodeFromJsonElement(enumSerializer, it)
            }.getOrNull()
        }
    }

    override fun serialize(encoder: Encoder, value: List<T>) {
        val delegateSerializer = ListSerializer(enumSerializer)
        encoder.encodeSerializableValue(serializer = delegateSerializer, value = value)
    }

}

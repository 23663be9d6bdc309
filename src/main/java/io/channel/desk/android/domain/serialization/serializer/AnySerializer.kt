/*
 * Serializes values of unknown type by converting them to and from a JsonElement with the helpers
 * in AnySerializerKt, so they keep their JSON shape on the wire. A JSON null converts to null and
 * ends in an error, since the result type is non-null Any.
 */
package io.channel.desk.android.domain.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * Any 를 제외한 값만 대응 가능함
 */
object AnySerializer : KSerializer<Any> {

  private val delegateSerializer = JsonElement.serializer()
  override val descriptor: SerialDescriptor = delegateSerializer.descriptor

  override fun deserialize(decoder: Decoder): Any =
    decoder.decodeSerializableValue(delegateSerializer)?.toAnyOrNull() ?: error("JsonPrimitive($this) cannot cast Any type.")

  override fun serialize(encoder: Encoder, value: Any) {
    encoder.encodeSerializableValue(delegateSerializer, value.toJsonElement())
  }
}

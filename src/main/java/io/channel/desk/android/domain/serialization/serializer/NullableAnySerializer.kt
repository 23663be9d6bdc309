/*
 * Same JsonElement round trip as AnySerializer, but nullable at both ends: a JSON null decodes to
 * Kotlin null and a null value encodes as JsonNull. Unquoted primitives that match no known form
 * still throw.
 */
package io.channel.desk.android.domain.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object NullableAnySerializer : KSerializer<Any?> {

  private val delegateSerializer = JsonElement.serializer()
  override val descriptor: SerialDescriptor = delegateSerializer.descriptor

  override fun deserialize(decoder: Decoder): Any? =
    decoder.decodeSerializableValue(delegateSerializer)?.toAnyOrNull()

  override fun serialize(encoder: Encoder, value: Any?) {
    encoder.encodeSerializableValue(delegateSerializer, value.toJsonElement())
  }
}

/*
 * Stores a Boolean as the text "true" or "false" instead of as a JSON boolean. Reading uses
 * toBoolean, so only "true" in any letter case gives true: "TRUE" gives true, while "yes" or "1"
 * give false.
 */
package io.channel.desk.android.domain.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object BooleanTextSerializer : KSerializer<Boolean> {

  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Boolean")

  override fun deserialize(decoder: Decoder): Boolean {
    return decoder.decodeString().toBoolean()
  }

  override fun serialize(encoder: Encoder, value: Boolean) {
    encoder.encodeString(value.toString())
  }
}

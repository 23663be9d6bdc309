/*
 * Decodes a remote attachment in two passes so the raw payload is kept next to the typed fields.
 * The payload is first read as an AnyMap. That map is then written back to a string and decoded
 * from it as RemoteAttachment.Surrogate, whose fields are copied into the RemoteAttachment.
 * Encoding ignores the typed fields and writes only the stored payload.
 */
package io.channel.desk.android.domain.serialization.serializer

import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.AnyMapSerializer
import io.channel.desk.android.domain.model.FileType
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.core.channelJson

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RemoteAttachmentDeserializer : KSerializer<RemoteAttachment> {

  private val surrogateSerializer = RemoteAttachment.Surrogate.serializer()

  override val descriptor: SerialDescriptor = surrogateSerializer.descriptor

  /**
   * Reading the AnyMap first keeps the payload as received for originPayload; the string round
   * trip through channelJson then applies the shared configuration when building the surrogate.
   */
  override fun deserialize(decoder: Decoder): RemoteAttachment {
    // AnyMap 방식으로 1차 디코딩
    val anyMap = decoder.decodeSerializableValue(AnyMapSerializer)

    // 2차 디코딩
    val remoteAttachmentSurrogate = channelJson
      .encodeToString(AnyMap.serializer(), anyMap)
      .let {
        channelJson.decodeFromString(RemoteAttachment.Surrogate.serializer(), it)
      }

    // Fields are copied one by one; a missing or null type falls back to FileType.File, and
    // originPayload is the first-pass map.
    return RemoteAttachment(
      id = remoteAttachmentSurrogate.id,
      channelId = remoteAttachmentSurrogate.channelId,
      chatType = remoteAttachmentSurrogate.chatType,
      chatId = remoteAttachmentSurrogate.chatId,
      type = remoteAttachmentSurrogate.type ?: FileType.File,
      name = remoteAttachmentSurrogate.name,
      size = remoteAttachmentSurrogate.size,
      contentType = remoteAttachmentSurrogate.contentType,
      duration = remoteAttachmentSurrogate.duration,
      originWidth = remoteAttachmentSurrogate.originWidth,
      originHeight = remoteAttachmentSurrogate.originHeight,
      orientation = remoteAttachmentSurrogate.orientation,
      previewKey = remoteAttachmentSurrogate.previewKey,
      bucket = remoteAttachmentSurrogate.bucket,
      key = remoteAttachmentSurrogate.key,
      originPayload = anyMap,
      sharedDomain = remoteAttachmentSurrogate.sharedDomain
    )
  }

  /**
   * Without a stored payload, an empty map is written.
   */
  override fun serialize(encoder: Encoder, value: RemoteAttachment) {
    encoder.encodeSerializableValue(
      AnyMapSerializer,
      value.originPayload ?: AnyMap.Empty
    )
  }
}

/*
 * Serializable model holding one optional audio attachment.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

@Serializable
data class Ivr(
    @Serializable(with = RemoteAttachmentDeserializer::class)
    val audioFile: RemoteAttachment? = null,
)

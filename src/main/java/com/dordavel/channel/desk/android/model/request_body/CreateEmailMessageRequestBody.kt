/*
 * Serializable request body for sending an email message, made of content blocks, optional
 * attachments and an email payload.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.model.api.EmailPayload
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

/**
 * Each attachment goes through RemoteAttachmentDeserializer via a type-use annotation, and files
 * may be null while blocks and email are required.
 */
@Serializable
data class CreateEmailMessageRequestBody(
    val blocks: List<Block>,
    val files: List<@Serializable(RemoteAttachmentDeserializer::class) RemoteAttachment>?,
    val email: EmailPayload
)

/*
 * Carries one received email as decoded by kotlinx.serialization, with every field nullable so the
 * payload may send null for any of them.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

/**
 * Each attachment entry is decoded through RemoteAttachmentDeserializer rather than
 * RemoteAttachment's default serializer, while droppedAttachments stays a plain string list.
 */
@Serializable
data class InboundEmail(
    val from: EmailAddress?,
    val to: List<EmailAddress>?,
    val cc: List<EmailAddress>?,
    val bcc: List<EmailAddress>?,
    val receivedAt: Long?,
    val subject: String?,
    val htmlContent: String?,
    val plainContent: String?,
    val attachments: List<
        @Serializable(with = RemoteAttachmentDeserializer::class)
        RemoteAttachment
        >?,
    val droppedAttachments: List<String>?,
)

/*
 * Holds one email as it is decoded from or encoded to an API payload with kotlinx.serialization.
 * It carries the sender, recipients, subject, plain and HTML bodies, attachments and chat
 * identifiers.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.EmailDirection
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

/**
 * When the input omits direction, it falls back to EmailDirection._Unknown. Each attachment in the
 * list and each value in cidMap goes through RemoteAttachmentDeserializer, not the default
 * serializer.
 */
@Serializable
data class Email(
    val id: String?,
    val direction: EmailDirection = EmailDirection._Unknown,
    val from: EmailAddress?,
    val to: List<EmailAddress>?,
    val cc: List<EmailAddress>?,
    val bcc: List<EmailAddress>?,
    val replyTo: EmailAddress?,
    val subject: String?,
    val plainContent: String?,
    val htmlContent: String?,
    val attachments: List<@Serializable(with = RemoteAttachmentDeserializer::class) RemoteAttachment>?,
    val cidMap: Map<String, @Serializable(with = RemoteAttachmentDeserializer::class) RemoteAttachment>?,
    val mimeMessageId: String?,
    val references: List<String>?,
    val version: Long?,
    val createdAt: Long?,
    val channelId: String?,
    val userChatId: String?,
    val messageId: String?
)

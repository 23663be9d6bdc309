/*
 * Models a serializable email attached to a message, with its addresses, subject, threading flags
 * and creation time.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing direction becomes _Unknown and a missing replyTo becomes null; every
 * other field must be present.
 */
@Serializable
data class MessageEmail(
    val id: String?,
    val direction: EmailDirection = EmailDirection._Unknown,
    val from: EmailAddress?,
    val to: List<EmailAddress>?,
    val cc: List<EmailAddress>?,
    val bcc: List<EmailAddress>?,
    val replyTo: EmailAddress? = null,
    val subject: String?,
    val hasHistory: Boolean,
    val replyToMessageId: String?,
    val createdAt: Long,
)

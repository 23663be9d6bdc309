/*
 * Carries one email's sender, recipients, receive time, subject, body, attachments and dropped
 * attachment names; every field is nullable, so readers must handle absent parts.
 */
package com.dordavel.channel.desk.android.feature.email

import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.RemoteAttachment

data class EmailData(
    val from: EmailAddress?,
    val to: List<EmailAddress>?,
    val cc: List<EmailAddress>?,
    val bcc: List<EmailAddress>?,
    val receivedAt: Long?,
    val subject: String?,
    val content: String?,
    val attachments: List<RemoteAttachment>?,
    val droppedAttachments: List<String>?
)

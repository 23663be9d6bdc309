/*
 * Carries the to, cc and bcc address lists and an optional subject as one serializable value.
 */
package app.recipient2

import io.channel.desk.android.domain.model.EmailAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.email.recipient_settings.model.RecipientEditInfo")
data class RecipientEditInfo(
    val to: List<EmailAddress>,
    val cc: List<EmailAddress>,
    val bcc: List<EmailAddress>,
    val subject: String?,
)

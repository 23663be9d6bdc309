/*
 * Read-only view of an email's address lists, subject, body and sender, with separate flags for
 * cc/bcc visibility and subject editability.
 */
package app.chat.input

import io.channel.desk.android.domain.model.EmailAddress

interface EmailFieldsState {
    val toAddresses: List<EmailAddress>
    val subject: String?
    val isCcVisible: Boolean
    val ccAddresses: List<EmailAddress>
    val isBccVisible: Boolean
    val bccAddresses: List<EmailAddress>
    val body: String?
    val sender: String
    val isSubjectEditable: Boolean
}

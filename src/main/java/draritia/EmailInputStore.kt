/*
 * Declares the email composer's state holder: an observable EmailFieldsState and the EmailPayload
 * to send, with setters for recipients, subject and reply info, a setMessageContext whose
 * parameters cover all of them, a flag for blocked recipients, and isValid.
 */
package draritia

import app.chat.input.EmailFieldsState
import com.dordavel.channel.desk.android.model.api.EmailPayload
import io.channel.desk.android.domain.model.EmailAddress
import kotlinx.coroutines.flow.StateFlow

interface EmailInputStore {
    val state: StateFlow<EmailFieldsState>
    val payload: EmailPayload

    fun setBlockedRecipient(hasBlockedRecipient: Boolean)

    val isValid: Boolean

    fun setMessageContext(
        to: List<EmailAddress>,
        cc: List<EmailAddress>,
        bcc: List<EmailAddress>,
        replyToMessageId: String?,
        hasHistory: Boolean,
        subject: String?
    )

    fun setSubject(subject: String?)
    fun setRecipients(to: List<EmailAddress>, cc: List<EmailAddress>, bcc: List<EmailAddress>)
    fun setReplyInfo(replyToMessageId: String?, hasHistory: Boolean)
}

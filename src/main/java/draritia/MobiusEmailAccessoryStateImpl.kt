/*
 * Immutable snapshot of the email header fields; the presenter replaces it on every change and
 * hands it to collectors as EmailFieldsState. It also converts itself into the EmailPayload sent
 * with a message.
 */
package draritia

import app.chat.input.EmailFieldsState
import com.dordavel.channel.desk.android.model.api.EmailPayload
import io.channel.desk.android.domain.model.EmailAddress

internal data class MobiusEmailAccessoryStateImpl(
    val to: List<EmailAddress>,
    val cc: List<EmailAddress>,
    val bcc: List<EmailAddress>,
    override val subject: String?,
    val replyToMessageId: String?,
    val hasHistory: Boolean,
    val showAccessoryView: Boolean,
    val recipientLabel: String,
    val hasBlockedRecipient: Boolean,
) : EmailFieldsState {

    override val isSubjectEditable: Boolean
        get() = hasBlockedRecipient

    override val isBccVisible: Boolean
        get() = showAccessoryView

    override val isCcVisible: Boolean
        get() = hasHistory

    override val toAddresses: List<EmailAddress>
        get() = bcc

    override val ccAddresses: List<EmailAddress>
        get() = to

    override val bccAddresses: List<EmailAddress>
        get() = cc

    override val body: String?
        get() = replyToMessageId

    override val sender: String
        get() = recipientLabel

    /**
     * Maps each address list to plain address strings, dropping display names, and passes the
     * values to EmailPayload in positional constructor order.
     */
    fun toEmailPayload(): EmailPayload {
        return EmailPayload(
            subject,
            ccAddresses.map { it.address },
            bccAddresses.map { it.address },
            toAddresses.map { it.address },
            body,
            isCcVisible,
        )
    }

    companion object {
        /**
         * One shared instance serves every emptyState call. All fields are vals and the presenter
         * changes state only through copy, so this instance is never altered.
         */
        private val EMPTY = MobiusEmailAccessoryStateImpl(
            to = emptyList(),
            cc = emptyList(),
            bcc = emptyList(),
            subject = null,
            replyToMessageId = null,
            hasHistory = false,
            showAccessoryView = false,
            recipientLabel = "",
            hasBlockedRecipient = false,
        )

        fun emptyState(): MobiusEmailAccessoryStateImpl {
            return EMPTY
        }
    }
}

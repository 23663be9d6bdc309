/*
 * Holds the email header fields of a message composer (recipients, subject, reply target, history
 * and blocked-recipient flags) in one immutable state, replaced through MutableStateFlow.update
 * and exposed read-only as state. The constructor seeds this state from config. Email mode means
 * an email medium that is not private; it forces the accessory view on and labels it with the
 * topic labels. An email draft in activeParam then overwrites the fields and the label from its
 * addresses. Later setters copy in only the fields they own, and payload and isValid read the
 * current snapshot.
 */
package draritia

import app.chat.input.EmailFieldsState
import app.chat.input.MessageContent2
import app.composer.MobiusConfig
import com.dordavel.channel.desk.android.model.api.EmailPayload
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.EmailAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EmailAccessoryPresenter(
    private val config: MobiusConfig,
) : EmailInputStore {

    /**
     * True only for an email medium in a non-private conversation, and every visibility decision
     * below ORs it in, so in this mode the accessory view never hides.
     */
    private val emailMode = config.mediumInfo?.mediumType == MediumType.Email && !config.isPrivate
    private val mutableState = MutableStateFlow<MobiusEmailAccessoryStateImpl>(
        if (emailMode) {
            MobiusEmailAccessoryStateImpl.emptyState().copy(
                showAccessoryView = true,
                recipientLabel = labelSummary(config.mediumInfo?.mediumTopicLabels),
            )
        } else {
            MobiusEmailAccessoryStateImpl.emptyState()
        },
    )

    override val state: StateFlow<EmailFieldsState> = mutableState.asStateFlow()

    init {
        val activeParam = config.activeParam
        if (activeParam is MessageContent2.EmailContent) {
            // Outside email mode, any non-empty recipient list still shows the view. The label is
            // rebuilt from the addresses, which replaces the topic-label summary. With an empty to
            // list the label becomes empty even when cc or bcc have entries.
            val hasEmailInfo = activeParam.to.isNotEmpty() ||
                activeParam.cc.isNotEmpty() ||
                activeParam.bcc.isNotEmpty()
            mutableState.update { state ->
                state.copy(
                    to = activeParam.to,
                    cc = activeParam.cc,
                    bcc = activeParam.bcc,
                    subject = activeParam.subject,
                    replyToMessageId = activeParam.replyToMessageId,
                    hasHistory = activeParam.hasHistory,
                    showAccessoryView = emailMode || hasEmailInfo,
                    recipientLabel = addressLabel(
                        to = activeParam.to,
                        totalCount = (activeParam.to + activeParam.cc + activeParam.bcc).size,
                    ),
                )
            }
        }
    }

    override val payload: EmailPayload
        get() = mutableState.value.toEmailPayload()

    /**
     * True when at least one recipient exists in any of the three lists; the subject is not
     * checked.
     */
    override val isValid: Boolean
        get() = mutableState.value.run {
            ccAddresses.isNotEmpty() || bccAddresses.isNotEmpty() || toAddresses.isNotEmpty()
        }

    override fun setRecipients(
        to: List<EmailAddress>,
        cc: List<EmailAddress>,
        bcc: List<EmailAddress>,
    ) {
        // Plain concatenation keeps duplicates, so an address in both to and cc counts twice
        // toward the "+N" in the label.
        val recipients = to + cc + bcc
        mutableState.update { state ->
            state.copy(
                to = to,
                cc = cc,
                bcc = bcc,
                showAccessoryView = emailMode || recipients.isNotEmpty(),
                recipientLabel = addressLabel(to, recipients.size),
            )
        }
    }

    /**
     * Changes only the subject; visibility and label stay as they were.
     */
    override fun setSubject(subject: String?) {
        mutableState.update { state ->
            state.copy(subject = subject)
        }
    }

    /**
     * Handles recipients the same way as setRecipients, but also replaces subject and reply info
     * in the same single update. Collectors therefore never see recipients and reply context from
     * different calls.
     */
    override fun setMessageContext(
        to: List<EmailAddress>,
        cc: List<EmailAddress>,
        bcc: List<EmailAddress>,
        replyToMessageId: String?,
        hasHistory: Boolean,
        subject: String?,
    ) {
        val recipients = to + cc + bcc
        mutableState.update { state ->
            state.copy(
                to = to,
                cc = cc,
                bcc = bcc,
                subject = subject,
                replyToMessageId = replyToMessageId,
                hasHistory = hasHistory,
                showAccessoryView = emailMode || recipients.isNotEmpty(),
                recipientLabel = addressLabel(to, recipients.size),
            )
        }
    }

    override fun setBlockedRecipient(hasBlockedRecipient: Boolean) {
        mutableState.update { state ->
            state.copy(hasBlockedRecipient = hasBlockedRecipient)
        }
    }

    override fun setReplyInfo(replyToMessageId: String?, hasHistory: Boolean) {
        mutableState.update { state ->
            state.copy(
                replyToMessageId = replyToMessageId,
                hasHistory = hasHistory,
            )
        }
    }

    companion object AddressLabelFormatter {

        // First recipient's name (or the part of the address before "@"), plus the count of the others.
        private fun addressLabel(to: List<EmailAddress>, totalCount: Int): String {
            val primary = to.firstOrNull() ?: return ""
            val primaryLabel = primary.name
                ?.takeIf { it.isNotBlank() }
                ?: primary.address.substringBefore("@")
            // totalCount covers to, cc and bcc together, so to=[Ann] with two cc entries gives
            // "Ann +2".
            return if (totalCount > 1) {
                "$primaryLabel +${totalCount - 1}"
            } else {
                primaryLabel
            }
        }

        private fun labelSummary(labels: List<String>?): String {
            if (labels.isNullOrEmpty()) {
                return ""
            }
            // ["Sales","VIP","Urgent"] gives "Sales +2", and null or an empty list gives "".
            return if (labels.size == 1) {
                labels.first()
            } else {
                "${labels.first()} +${labels.size - 1}"
            }
        }
    }

}

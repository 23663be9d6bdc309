/*
 * Holds one Mobius composer: its text, attachments, toolbar and email fields, seeded from the
 * config and the initial dynamic parameter, and sends what it holds through the Mobius API handler.
 * Sending is enabled while the text has non-blank content or an attachment is present.
 */
package mobius.input

import android.text.Spannable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.input.ComposerTextState
import app.chat.input.ComposerToolbar
import app.chat.input.MessageDraft
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import draritia.EmailAccessoryPresenter
import draritia.MobiusApiHandler
import draritia.MobiusAttachmentPreviewStateImpl
import draritia.MobiusToolbarStateImpl
import draritia.TextInputState
import io.channel.desk.android.domain.model.EmailAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class MobiusInputContainerViewModel(
    val config: MobiusConfig,
    val dynamicParam: MobiusDynamicParam,
    val mobiusApiHandler: MobiusApiHandler,
) : ViewModel() {

    val emailAccessoryPresenter = EmailAccessoryPresenter(config)

    private val textStateHolder = MutableStateFlow(TextInputState.create(config, dynamicParam))
    val textState: StateFlow<ComposerTextState> = textStateHolder.asStateFlow()

    private val attachmentStateHolder = MutableStateFlow<MessageDraft>(MobiusAttachmentPreviewStateImpl.emptyState)
    val attachmentState: StateFlow<MessageDraft> = attachmentStateHolder.asStateFlow()

    private val toolbarStateHolder = MutableStateFlow<ComposerToolbar>(MobiusToolbarStateImpl.ALL_ON)
    val toolbarState: StateFlow<ComposerToolbar> = toolbarStateHolder.asStateFlow()

    val sendEnabled: StateFlow<Boolean> = combine(textState, attachmentState) { text, draft ->
        text.text.isNotBlank() || draft.attachments.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The input reports every edit and cursor move with the selection it ends on.
    fun onTextChange(text: Spannable, selectionStart: Int, selectionEnd: Int) {
        textStateHolder.update { it.copy(text = text, selection = IntRange(selectionStart, selectionEnd)) }
    }

    fun setFocused(isFocused: Boolean) {
        textStateHolder.update { it.copy(isFocused = isFocused) }
    }

    fun updateEmailRecipients(to: List<EmailAddress>, cc: List<EmailAddress>, bcc: List<EmailAddress>) {
        emailAccessoryPresenter.setRecipients(to, cc, bcc)
    }

    fun setEmailSubject(subject: String?) {
        emailAccessoryPresenter.setSubject(subject)
    }

    // Sends the text and attachments as an email to the recipients and subject set above.
    suspend fun sendEmail(subject: String?) {
        emailAccessoryPresenter.setSubject(subject)
        mobiusApiHandler.createEmailMessage(textState.value, attachmentState.value, emailAccessoryPresenter.payload)
    }
}

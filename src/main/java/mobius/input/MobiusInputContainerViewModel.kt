/*
 * Holds one Mobius composer: its text, attachments, toolbar and email fields, seeded from the
 * config and the initial dynamic parameter, and sends what it holds through the Mobius API handler
 * into the chat that the screen's arguments name.
 * Sending is enabled while the text has non-blank content or an attachment is present, and no
 * attachment is still uploading.
 */
package mobius.input

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.input.ComposerTextState
import app.chat.input.ComposerToolbar
import app.chat.input.MessageDraft
import app.chat.input.SuggestionState
import app.composer.MessageContent.CustomPayload
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.composer.MobiusDynamicParam.ChatFeature
import draritia.AttachmentPreviewStoreImpl
import draritia.CustomInputStore
import draritia.CustomInputStoreImpl
import draritia.EmailAccessoryPresenter
import draritia.MobiusApiHandler
import draritia.MobiusToolbarStateImpl
import draritia.TextInputState
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.form.CustomFormInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MobiusInputContainerViewModel(
    val config: MobiusConfig,
    val dynamicParam: MobiusDynamicParam,
    val mobiusApiHandler: MobiusApiHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    init {
        // The chat screen's arguments carry the chat's type and its channel, manager, chat and
        // thread root ids; a screen that names no type writes into a user chat.
        mobiusApiHandler.initialize(savedStateHandle.get<ChatType>("chatType") ?: ChatType.UserChat, savedStateHandle)
    }

    val emailAccessoryPresenter = EmailAccessoryPresenter(config)

    private val textStateHolder = MutableStateFlow(TextInputState.create(config, dynamicParam))
    val textState: StateFlow<ComposerTextState> = textStateHolder.asStateFlow()

    private val attachmentPreviewStore = AttachmentPreviewStoreImpl(config)
    val attachmentState: StateFlow<MessageDraft> = attachmentPreviewStore.state

    // Picked files join the draft as local attachments and are uploaded; each upload's progress
    // and result (the uploaded attachment in the local one's place) comes back into the draft.
    init {
        mobiusApiHandler.uploadProcessFlow.onEach { attachmentPreviewStore.showChat(it) }.launchIn(viewModelScope)
    }

    fun uploadAttachments(attachments: List<LocalAttachment>) {
        attachmentPreviewStore.setAttachments(attachments)
        viewModelScope.launch { mobiusApiHandler.uploadLocalAttachments(attachments) }
    }

    // A form input or an action button made in its editor joins the draft, to be sent with the message.
    fun addFormInput(formInput: CustomFormInput) = attachmentPreviewStore.setFormInputs(listOf(formInput))

    fun upsertButton(button: Button) = attachmentPreviewStore.upsertButton(button)

    // A form input's or a button's cancel badge takes it out of the draft (the store's addFormInput
    // is its form input removal).
    fun removeFormInput(formInput: CustomFormInput) = attachmentPreviewStore.addFormInput(formInput)

    fun removeButton(button: Button) = attachmentPreviewStore.removeButton(button)

    // An attachment's cancel badge takes it out of the draft, stopping its upload while it runs.
    fun removeAttachment(attachment: Attachment) {
        if (attachment.state == AttachmentState.FileUploading) viewModelScope.launch { mobiusApiHandler.cancelAttachmentUploading(attachment.id) }
        attachmentPreviewStore.removeAttachment(attachment)
    }

    // Every change after the restored start is kept as the chat's draft, which the chat's next
    // config restores; a sent message leaves the emptied field there. An edit keeps no draft.
    init {
        if (config.inputValue == null) {
            combine(textState, attachmentState, ::Pair).drop(1).onEach { (text, draft) ->
                mobiusApiHandler.saveTextSnapshot(
                    text.text, config.isPrivate, draft.attachments, text.recommendedMacroIds, text.usedMacroIds,
                    draft.buttons, draft.previewState, draft.formInputs, null, false, false,
                )
            }.launchIn(viewModelScope)
        }
    }

    // Every edit of the text tells the chat that the manager is typing, and an emptied field (a
    // send empties it too) that they stopped.
    init {
        textState.map { it.text.toString() }.distinctUntilChanged().drop(1).onEach { text ->
            mobiusApiHandler.updateTyping(config.isPrivate, text.isNotEmpty())
        }.launchIn(viewModelScope)
    }

    private val toolbarStateHolder = MutableStateFlow<ComposerToolbar>(MobiusToolbarStateImpl.ALL_ON)
    val toolbarState: StateFlow<ComposerToolbar> = toolbarStateHolder.asStateFlow()

    // The custom message a WAM handed over (or the config restored); while it holds a payload, the
    // send button sends it in place of the text.
    val customInputStore: CustomInputStore = CustomInputStoreImpl(config)

    val sendEnabled: StateFlow<Boolean> = combine(textState, attachmentState, customInputStore.state) { text, draft, custom ->
        (text.text.isNotBlank() || draft.attachments.isNotEmpty() || custom.payload != null) && draft.attachments.none { it.state == AttachmentState.FileUploading }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The suggestion popup over the field: the managers and teams an @ typed before the cursor may
    // name, as the server suggests them for this chat.
    private val suggestionStateHolder = MutableStateFlow<SuggestionState?>(null)
    val suggestionState: StateFlow<SuggestionState?> = suggestionStateHolder.asStateFlow()
    private var suggestionJob: Job? = null
    private val mentionRegex = Regex("(^|(?<=\\s))@((?!.*\\s).*)")

    private fun findMention(text: CharSequence, selectionStart: Int, selectionEnd: Int) {
        suggestionJob?.cancel()
        val match = if (selectionStart == selectionEnd && selectionStart > 0) {
            mentionRegex.find(text.substring(0, selectionStart))
        } else {
            null
        }
        if (match == null) {
            suggestionStateHolder.value = null
            return
        }
        suggestionJob = viewModelScope.launch(ViewModelExceptionHandler(CoroutineExceptionHandler)) {
            val mentions = mobiusApiHandler.getMentionByKeyword(match.groupValues[2], config.isPrivate)
            suggestionStateHolder.value = SuggestionState.MentionSuggestion(mentions, mobiusApiHandler.rootMessageId != null, match.range)
        }
    }

    // A picked mention takes the place of the typed @ and query, followed by a space.
    fun applyMention(mention: CharSequence, replaceTargetRange: IntRange) {
        val text = SpannableStringBuilder(textState.value.text)
            .replace(replaceTargetRange.first, replaceTargetRange.last + 1, mention)
            .insert(replaceTargetRange.first + mention.length, " ")
        val cursor = replaceTargetRange.first + mention.length + 1
        onTextChange(text, cursor, cursor)
    }

    fun setCustomPayload(customPayload: CustomPayload) = customInputStore.setCustomPayload(customPayload)

    // The input reports every edit and cursor move with the selection it ends on.
    fun onTextChange(text: Spannable, selectionStart: Int, selectionEnd: Int) {
        textStateHolder.update { it.copy(text = text, selection = IntRange(selectionStart, selectionEnd)) }
        findMention(text, selectionStart, selectionEnd)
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

    // The send button: an edit saves the edited message, a held custom payload is sent as a custom
    // message, a public composer with email recipients sends an email, anything else sends the
    // text and attachments into the chat, as the channel where the chat's features allow it. The
    // field and its attachments are emptied once the message is handed over.
    fun submit() = viewModelScope.launch {
        val editMessageId = config.inputValue
        if (editMessageId != null) {
            mobiusApiHandler.editMessageWithInput(editMessageId, textState.value, attachmentState.value)
        } else if (customInputStore.state.value.payload != null) {
            mobiusApiHandler.sendCustomPayload(ChatFeature.DisplayAsChannel in dynamicParam.features, customInputStore.state.value)
            customInputStore.clear()
        } else if (!config.isPrivate && emailAccessoryPresenter.isValid) {
            sendEmail(emailAccessoryPresenter.state.value.subject)
        } else {
            mobiusApiHandler.sendMessage(
                config.isPrivate,
                ChatFeature.DisplayAsChannel in dynamicParam.features,
                textState.value,
                attachmentState.value,
                toolbarState.value,
            )
        }
        clearInput()
    }

    // Empties the field and its attachments, as when the message is handed over (sent, or scheduled).
    fun clearInput() {
        textStateHolder.update { it.copy(text = SpannableStringBuilder(), selection = IntRange(0, 0)) }
        attachmentPreviewStore.reset()
    }
}

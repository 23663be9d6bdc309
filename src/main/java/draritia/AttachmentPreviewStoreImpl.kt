/*
 * Holds a composer draft (attachments, form inputs, buttons, web page preview and upload progress)
 * in one MutableStateFlow and exposes it read-only as a MessageDraft StateFlow. Each mutator
 * builds a new immutable copy inside update, so readers of state never see a half-changed list.
 * The draft starts from the config's active input, but reset returns it to an empty draft. On
 * phone-only channels, adding items or a non-null preview is ignored, while removals and upload
 * events still apply.
 */
package draritia

import app.chat.input.MessageDraft
import app.composer.ComposerLimit
import app.composer.MobiusConfig
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import repository.AttachmentUploadState

class AttachmentPreviewStoreImpl(
    private val config: MobiusConfig,
) : FormAttachmentView {
    private val stateHolder = MutableStateFlow(
        MobiusAttachmentPreviewStateImpl.fromInitialInput(config.activeParam),
    )

    override val state: StateFlow<MessageDraft> = stateHolder

    /**
     * Swaps in the new attachment at the position of the one with the matching id; if no
     * attachment has that id, for example because it was already removed, the list stays as it
     * was.
     */
    private fun replaceAttachment(
        attachmentId: String,
        newAttachment: Attachment,
    ) {
        // update can run the lambda again if another writer changed the value first, so the lambda
        // only computes a new copy and has no side effects.
        stateHolder.update { state ->
            val newAttachments = state.attachments.toMutableList().apply {
                val index = indexOfFirst { it.id == attachmentId }
                if (index != -1) {
                    this[index] = newAttachment
                }
            }.toImmutableList()
            state.copy(attachments = newAttachments)
        }
    }

    override fun moveItem(fromIndex: Int, toIndex: Int) {
        stateHolder.update { state ->
            val attachments = state.attachments.toMutableList().apply {
                // Both indices are checked against the size before removal; for example, moving
                // [a, b, c] from 0 to 2 removes a to give [b, c], then inserts it at 2 to give [b,
                // c, a].
                if (fromIndex in indices && toIndex in indices) {
                    val item = removeAt(fromIndex)
                    add(toIndex, item)
                }
            }.toImmutableList()
            state.copy(attachments = attachments)
        }
    }

    override fun setFormInputs(formInputs: List<CustomFormInput>) {
        if (isPhoneOnly(config)) return

        // Appends without removing duplicates or checking any cap; observeEvents reports counts
        // over the limit afterwards.
        stateHolder.update { state ->
            state.copy(formInputs = (state.formInputs + formInputs).toImmutableList())
        }
    }

    /**
     * Reads one snapshot of the state; for example, 3 buttons and 21 attachments give
     * [ActionButton, File], always in button, file, form order.
     */
    override fun observeEvents(): ImmutableList<ComposerLimit> {
        val events = mutableListOf<ComposerLimit>()

        // Reports every kind of item whose count is over its limit
        state.value.let {
            if (it.buttons.size > 2) {
                events.add(ComposerLimit.ActionButton)
            }
            if (it.attachments.size > 20) {
                events.add(ComposerLimit.File)
            }
            if (it.formInputs.size > 4) {
                events.add(ComposerLimit.Form)
            }
        }

        return events.toImmutableList()
    }

    override fun showWebPagePreview(webPagePreview: MobiusWebPagePreviewState?) {
        // Disable mobius preview state for phone-only channels
        if (isPhoneOnly(config) && webPagePreview != null) return

        // A null preview gets past the guard, so clearing the preview works on every channel.
        stateHolder.update { state ->
            state.copy(webPagePreviewState = webPagePreview)
        }
    }

    override fun upsertButton(upsertButton: Button) {
        if (isPhoneOnly(config)) return
        stateHolder.update { state ->
            val buttons = state.buttons
            // Buttons are matched by localId: a match is replaced in place and keeps its position,
            // otherwise the button is added at the end.
            val newButtons = if (buttons.any { it.localId == upsertButton.localId }) {
                buttons.map { if (it.localId == upsertButton.localId) upsertButton else it }
            } else {
                buttons + upsertButton
            }
            state.copy(buttons = newButtons.toImmutableList())
        }
    }

    override fun setAttachments(attachment: List<Attachment>) {
        if (isPhoneOnly(config)) return
        // distinctBy keeps the first item for each id, so an attachment already present wins over
        // a new one with the same id; for example, [a1] plus [a1', b] gives [a1, b].
        stateHolder.update { state ->
            // Adding attachments also drops the web page preview
            state.copy(
                attachments = (state.attachments + attachment)
                    .distinctBy { it.id }
                    .toImmutableList(),
                webPagePreviewState = null,
            )
        }
    }

    override fun reset() {
        this.stateHolder.value = MobiusAttachmentPreviewStateImpl.emptyState
    }

    override fun setFormInput(index: Int, formInput: CustomFormInput) {
        stateHolder.update { state ->
            val newFormInputs = state.formInputs.toMutableList()
            // Throws IndexOutOfBoundsException when index is outside formInputs, and unlike the
            // other setters it runs on phone-only channels too.
            newFormInputs[index] = formInput
            state.copy(formInputs = newFormInputs.toImmutableList())
        }
    }

    override fun showChat(process: AttachmentUploadState) {
        // Uploading turns the fractional progress into a whole percentage by truncation (0.456
        // becomes 45). Uploaded and Error replace the local attachment by id, and Completed clears
        // the progress item.
        when (process) {
            is AttachmentUploadState.Uploading -> {
                setUploadingItem(
                    UploadingItem(
                        id = process.attachmentId,
                        progress = (process.progress * 100).toInt(),
                    ),
                )
            }
            is AttachmentUploadState.Uploaded -> {
                replaceAttachment(process.attachmentId, process.remoteAttachment)
            }
            is AttachmentUploadState.Error -> {
                replaceAttachment(process.attachmentId, process.errorAttachment)
            }
            is AttachmentUploadState.Completed -> {
                setUploadingItem(null)
            }
        }
    }

    /**
     * Replaces the attachment with the same id in place; an attachment with an id not yet in the
     * list leaves the list unchanged.
     */
    override fun addAttachment(attachment: Attachment) {
        stateHolder.update { state ->
            val attachments = state.attachments
                .map {
                    if (it.id == attachment.id) {
                        attachment
                    } else {
                        it
                    }
                }
                .toImmutableList()
            return@update state.copy(
                attachments = attachments,
            )
        }
    }

    /**
     * Drops every attachment with that id, so a later upload event for it finds nothing to
     * replace.
     */
    override fun removeAttachment(attachment: Attachment) {
        stateHolder.update { state ->
            val attachments = state.attachments
                .filter { it.id != attachment.id }
                .toImmutableList()
            return@update state.copy(
                attachments = attachments,
            )
        }
    }

    /**
     * List minus removes only the first element equal to button, using Button's equals rather than
     * localId.
     */
    override fun removeButton(button: Button) {
        stateHolder.update { state ->
            val buttons = (state.buttons - button).toImmutableList()
            return@update state.copy(buttons = buttons)
        }
    }

    override fun addFormInput(formInput: CustomFormInput) {
        stateHolder.update { state ->
            val formInputs = (state.formInputs - formInput).toImmutableList()
            return@update state.copy(formInputs = formInputs)
        }
    }

    /**
     * showChat calls this for Uploading and Completed; null removes the progress item.
     */
    fun setUploadingItem(uploadingItem: UploadingItem?) {
        stateHolder.update { state ->
            state.copy(uploadingItem = uploadingItem)
        }
    }
}

/*
 * Contract for a composer view that exposes the current MessageDraft as a StateFlow, together with
 * operations on attachments, form inputs, buttons, a web page preview and item order.
 */
package draritia

import app.chat.input.MessageDraft
import app.composer.ComposerLimit
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.coroutines.flow.StateFlow
import repository.AttachmentUploadState
import kotlinx.collections.immutable.ImmutableList

interface FormAttachmentView {
    val state: StateFlow<MessageDraft>

    fun addAttachment(attachment: Attachment)
    fun removeAttachment(attachment: Attachment)
    /**
     * Takes a whole list, unlike the single-item add and remove calls above it.
     */
    fun setAttachments(attachment: List<Attachment>)

    // Form inputs
    fun addFormInput(formInput: CustomFormInput)
    fun setFormInputs(formInputs: List<CustomFormInput>)
    /**
     * Names a position in the form input list along with the new input.
     */
    fun setFormInput(index: Int, formInput: CustomFormInput)

    // Preview
    fun showWebPagePreview(state: MobiusWebPagePreviewState?)

    fun observeEvents(): ImmutableList<ComposerLimit>
    fun upsertButton(upsertButton: Button)
    fun removeButton(button: Button)
    /**
     * Takes a whole AttachmentUploadState, the same type that ChatIdFilterFlow filters by chatId.
     */
    fun showChat(process: AttachmentUploadState)
    fun reset()

    fun moveItem(fromIndex: Int, toIndex: Int)
}

/*
 * Describes what a draft message holds: attachments, an optional preview, buttons, form inputs and
 * an UploadingItem input state.
 */
package app.chat.input

import draritia.UploadingItem
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.collections.immutable.ImmutableList

interface MessageDraft {
    val attachments: ImmutableList<Attachment>
    /**
     * Null when there is no preview; countDraftItems counts a non-null value as one item.
     */
    val previewState: MobiusWebPagePreviewState?
    val buttons: ImmutableList<Button>
    val formInputs: ImmutableList<CustomFormInput>

    val inputState: UploadingItem?
}

/*
 * Holds an immutable snapshot of a composer draft as a MessageDraft, plus a factory that builds
 * the snapshot from initial message content. Every list is a persistent immutable list, so the
 * store can share a snapshot and change it only through copy. The snapshot keeps the web preview
 * and upload item in its own fields and exposes them under the interface's names.
 */
package draritia

import app.chat.input.MessageContent2
import app.chat.input.MessageDraft
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal data class MobiusAttachmentPreviewStateImpl(
    override val attachments: ImmutableList<Attachment>,
    override val formInputs: ImmutableList<CustomFormInput>,
    val uploadingItem: UploadingItem?,
    override val buttons: ImmutableList<Button>,
    val webPagePreviewState: MobiusWebPagePreviewState?,
) : MessageDraft {
    /**
     * Exposes the stored web preview and upload item under the names MessageDraft expects.
     */
    override val previewState: MobiusWebPagePreviewState?
        get() = webPagePreviewState

    override val inputState: UploadingItem?
        get() = uploadingItem

    companion object Factory {
        /**
         * A single shared empty instance is enough, because every field is immutable and callers
         * change it only through copy.
         */
        private val empty = MobiusAttachmentPreviewStateImpl(
            attachments = persistentListOf(),
            formInputs = persistentListOf(),
            uploadingItem = null,
            buttons = persistentListOf(),
            webPagePreviewState = null,
        )

        val emptyState: MobiusAttachmentPreviewStateImpl get() = empty

        /**
         * Text content brings over its attachments, form inputs, buttons and web preview. Email
         * content keeps only its attachments, and command and custom content start from the empty
         * state.
         */
        fun fromInitialInput(initialInputParam: MessageContent2): MobiusAttachmentPreviewStateImpl {
            return when (initialInputParam) {
                is MessageContent2.TextContent -> {
                    this.emptyState.copy(
                        attachments = initialInputParam.attachments.toImmutableList(),
                        formInputs = initialInputParam.formInputs.toImmutableList(),
                        buttons = initialInputParam.buttons.toImmutableList(),
                        webPagePreviewState = initialInputParam.webPagePreview,
                    )
                }
                is MessageContent2.EmailContent -> {
                    this.emptyState.copy(
                        attachments = initialInputParam.attachments.toImmutableList(),
                    )
                }
                is MessageContent2.CommandContent -> this.emptyState
                is MessageContent2.CustomContent -> this.emptyState
            }
        }
    }
}

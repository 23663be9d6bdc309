/*
 * Enumerates the events the composer can emit, covering attachments, image quality, workflows, Xms
 * previews, scheduling, links and editors. Object cases carry no data; data classes carry the ids,
 * text, ranges and values that handlers need.
 */
package app.chat.input

import com.dordavel.channel.desk.android.model.etc.ImageQuality
import androidx.compose.ui.text.TextRange
import io.channel.desk.android.domain.model.Workflow

sealed interface ComposerAction {
    data object ShowMediaPicker : ComposerAction
    data class RemoveAttachmentUploadFailed(val targetAttachmentId: String, val removeAll: Boolean) : ComposerAction
    data class RetryAttachmentUploadFailed(val targetAttachmentId: String, val retryAll: Boolean) : ComposerAction
    data class UpdateImageQuality(val quality: ImageQuality) : ComposerAction
    data object MediaAttachment : ComposerAction
    /**
     * A plain object, unlike its data object siblings, so its toString prints the class name with
     * a hash rather than the bare name.
     */
    object ClearAttachments : ComposerAction

    data class StartWorkflow(val workflow : Workflow) : ComposerAction

    /**
     * Both Xms previews carry the plain text and an optional range; a null replaceTargetRange
     * means no range is given.
     */
    data class XmsPreviewEdit(
        val plainText: String,
        val replaceTargetRange: TextRange?
    ) : ComposerAction

    data class XmsPreviewSend(
        val plainText: String,
        val replaceTargetRange: TextRange?,
    ) : ComposerAction

    data object XmsSendConfirmed : ComposerAction

    /**
     * A plain object like ClearAttachments, so it has no data-object toString.
     */
    object DismissPopup : ComposerAction

    data object StartScheduledMessage : ComposerAction

    data object ScheduleMessageCloseCompleted : ComposerAction

    data object StartActionButtonEditor : ComposerAction
    /**
     * Carries the visible text, the link and the selection range it refers to.
     */
    data class UpdateLink(val visibleText: String, val link: String, val selection: TextRange) : ComposerAction

    data object StartFormEditor : ComposerAction


}

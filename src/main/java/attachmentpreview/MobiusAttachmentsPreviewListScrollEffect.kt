/*
 * Keeps one remembered checker seeded with the first per-kind counts. It then hands the checker
 * the current counts each time the draft's total item count changes.
 */
package attachmentpreview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.chat.input.MessageDraft
import app.chat.input.countDraftItems
import attachment.preview.MobiusAttachmentPreviewItemDifferenceChecker

// Scrolls the preview list whenever the number of draft items changes
@Composable
fun MobiusAttachmentsPreviewListScrollEffect(
    attachmentsPreviewLazyState: LazyListState,
    attachmentState: MessageDraft
) {
    val checker = remember {
        MobiusAttachmentPreviewItemDifferenceChecker(
            attachmentsPreviewLazyState,
            attachmentState.buttons.size,
            attachmentState.attachments.size,
            attachmentState.formInputs.size,
            attachmentState.previewState?.let { 1 } ?: 0
        )
    }
    val size = attachmentState.countDraftItems()
    // Keyed on the total alone. Removing an attachment while adding a button leaves the total
    // unchanged, so no new scroll starts.
    LaunchedEffect(size) {
        checker.animateScrollToAttachmentDifference(
            attachmentState.buttons.size,
            attachmentState.attachments.size,
            attachmentState.formInputs.size,
            attachmentState.previewState?.let { 1 } ?: 0
        )
    }
}

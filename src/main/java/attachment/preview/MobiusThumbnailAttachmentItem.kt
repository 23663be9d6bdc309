/*
 * Shows one attachment as a thumbnail, choosing a media preview when the attachment is previewable
 * and a file tile otherwise. Both kinds get the same upload state and click handler, with a cancel
 * button on top.
 */
package attachment.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import attachmentpreview.MobiusThumbnailFileItem
import draritia.UploadingItem
import io.channel.desk.android.domain.model.Attachment

@Composable
fun renderThumbnailAttachmentItem(
    item: Attachment,
    uploadingItem: UploadingItem?,
    onItemClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionable: Boolean = false
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (item.isPreviewable) {
            MobiusThumbnailMediaItem(
                item = item,
                uploadingItem = uploadingItem,
                onItemClick = onItemClick,
                isDimmed = actionable
            )
        } else {
            MobiusThumbnailFileItem(
                item = item,
                uploadingItem = uploadingItem,
                onItemClick = onItemClick,
                isDisabled = actionable
            )
        }
        // Drawn last inside the Box, so it sits above either thumbnail.
        MobiusAttachmentCancelButton(onCancelButtonClick)
    }
}

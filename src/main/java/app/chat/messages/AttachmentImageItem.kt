/*
 * Draws an attachment thumbnail built from the wrapper width and height in thumbnailData, shaped
 * by attachmentShape and clickable without ripple.
 */
package app.chat.messages

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.extensions.noRippleCombinedClickable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

@Composable
fun renderAttachmentImage(
    file: ImageFile,
    thumbnailData: OriginScaleThumbnailData,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    contentScale: ContentScale = ContentScale.Fit
) {
    val modifier2 = Modifier.size(
        thumbnailData.wrapperWidth,
        thumbnailData.wrapperHeight
    )
    // noRippleCombinedClickable takes the long-click handler before the click handler.
    MessageAttachmentThumbnailContentItem(
        file = file,
        thumbnailData = thumbnailData,
        modifier = modifier2.attachmentShape().noRippleCombinedClickable(onLongClick, onClick),
        contentScale = contentScale
    )
}

/*
 * Draws an attachment thumbnail built from the wrapper width and height in thumbnailData, shaped
 * by attachmentShape and clickable without ripple.
 */
package app.chat.messages

import androidx.compose.foundation.layout.t3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.extensions.noRippleCombinedClickable
import c4.l_2

@Composable
fun renderAttachmentImage(
    file: ImageFile,
    thumbnailData: OriginScaleThumbnailData,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: l_2 = l_2.a.e()
) {
    val modifier2 = t3_2.u(
        Modifier,
        thumbnailData.wrapperWidth,
        thumbnailData.wrapperHeight
    )
    // The l_2 parameter named modifier is passed on as filterQuality. noRippleCombinedClickable
    // takes the long-click handler before the click handler.
    MessageAttachmentThumbnailContentItem(
        file = file,
        thumbnailData = thumbnailData,
        modifier = attachmentShape(modifier2).noRippleCombinedClickable(onLongClick, onClick),
        filterQuality = modifier
    )
}

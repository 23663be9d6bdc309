/*
 * Draws one attachment as a 64 dp rounded, bordered, clickable thumbnail by stacking three layers
 * in a single Box: the cropped preview image, a play-icon layer for videos, and the upload-state
 * overlay. The image comes from an async painter given a preview URI sized to the thumbnail in
 * pixels. In inspection mode a bundled placeholder is drawn instead. Dimming only lowers the alpha
 * of what is drawn inside the box.
 */
package attachment.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.entity.getPreviewUri
import app.icons.Play
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.FileType
import com.dordavel.channel.desk.android.R
import app.ui.theme.ChannelIcons
import app.ui.theme.BezierTheme as ChannelTypeBezier
import draritia.UploadingItem

/**
 * onItemClick fires on a tap anywhere in the thumbnail. uploadingItem may be null and is handed to
 * ThumbnailStateIndicator unchanged.
 */
@Composable
fun MobiusThumbnailMediaItem(
    item: Attachment,
    uploadingItem: UploadingItem?,
    onItemClick: () -> Unit,
    isDimmed: Boolean = false,
) {
    // Both the layout size and the pixel size of the preview request come from this value. At
    // density 2.0 it yields a 128 by 128 px request.
    val thumbnailSize = 64.dp
    // clip comes before clickable so the ripple follows the rounded corners. alpha is last in the
    // chain, so it dims the children but not the border or background set before it.
    Box(
        modifier = Modifier
            .size(thumbnailSize)
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .clickable { onItemClick() }
            .border(1.dp, ChannelTypeBezier.colors.lineSecondary, RoundedCornerShape(12.dp))
            .background(ChannelTypeBezier.colors.surfaceSecondary)
            .alpha(if (isDimmed) 0.4f else 1f),
    ) {
        // The preview is requested at the thumbnail's size in pixels
        val sizePx = (thumbnailSize.value * LocalDensity.current.density).toInt()
        // In inspection mode the placeholder resource is painted and no preview URI is built or
        // loaded.
        val painter: Painter = if (LocalInspectionMode.current) {
            painterResource(R.drawable.thumbnail_placeholder)
        } else {
            rememberAsyncImagePainter(item.getPreviewUri(sizePx, sizePx))
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The play layer appears only for videos whose upload has not failed. A failed video shows
        // just the image and the upload overlay.
        if (item.type == FileType.Video && item.state != AttachmentState.FileUploadError) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ChannelTypeBezier.colors.overlayWeak),
            ) {
                Icon(
                    imageVector = ChannelIcons.Play.imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    tint = ChannelTypeBezier.colors.layerPrimary,
                )
            }
        }
        // Drawn last so it sits above both the image and the play layer.
        ThumbnailStateIndicator(item, uploadingItem, Modifier.fillMaxSize())
    }
}

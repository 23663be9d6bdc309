/*
 * Lays out one chat message's attachments as a vertical stack: standalone media first, then a
 * gallery of square image cells, then file rows. Each attachment is converted once into a typed
 * ref and sorted by kind. The sizing helpers at the bottom fit each standalone thumbnail into the
 * available width and fixed bounds, while the gallery splits its width into equal columns. Every
 * item reports clicks and retries to the caller with its original RemoteAttachment.
 */
package app.chat.messages

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.extensions.toPx
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.model.RemoteAttachment

/**
 * Video taps go to onAttachmentClick, image taps (standalone or gallery) to onImageClick, and file
 * taps to onFileClick; every retry goes to onRetry.
 */
@Composable
fun MessageAttachmentContent(
    originFiles: List<RemoteAttachment>,
    onAttachmentClick: (RemoteAttachment) -> Unit = { },
    onImageClick: (RemoteAttachment) -> Unit = { },
    onFileClick: (RemoteAttachment) -> Unit = { },
    onRetry: (RemoteAttachment) -> Unit = { },
    modifier: Modifier = Modifier
) {
    // Recomputed only when the list of attachment ids changes. The first slot holds only the
    // standalone media, not every dimensioned item, despite the local name.
    val (dimensions, imageFiles, fileMetadata) = remember(originFiles.map(RemoteAttachment::id)) {
        val items = originFiles.map(RemoteAttachmentRef.Companion::create)
        val fileMetadata = items.filterIsInstance<AttachmentFile>()
        val dimensions = items.filterIsInstance<Dimensions>()
        // A single image is shown on its own; otherwise images are grouped into a gallery
        val (singleMedia, galleryImages) = if (dimensions.count { item -> item is ImageFile } == 1) {
            // With exactly one image, every dimensioned item (videos and that image) is shown
            // standalone in its original order, and no gallery is built.
            dimensions to emptyList<ImageFile>()
        } else {
            // With zero or several images, videos stay standalone and all images go to the
            // gallery; with zero images the gallery list is empty and its block is skipped.
            dimensions.filterIsInstance<VideoFile>() to dimensions.filterIsInstance<ImageFile>()
        }
        Triple(singleMedia, galleryImages, fileMetadata)
    }
    BoxWithConstraints(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // Taken from the parent's constraints, so standalone thumbnails are never wider than the
        // space the parent gives.
        val maxWidth = maxWidth
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(space = mediumSpacing)
        ) {
            dimensions.forEach { metadata ->
                when (metadata) {
                    is VideoFile -> {
                        // Fitted into the smaller of the container width and MediaMaxWidth, and at
                        // most MediaMaxHeight tall.
                        val thumbnailData = metadata.thumbnailSize(
                            maxWidth = MediaMaxWidth.coerceAtMost(maximumValue = maxWidth),
                            maxHeight = MediaMaxHeight
                        )
                        attachmentVideoContentItem(
                            file = metadata,
                            thumbnailData = thumbnailData,
                            onClick = { onAttachmentClick(metadata.file) },
                            onLongClick = { onRetry(metadata.file) }
                        )
                    }

                    is ImageFile -> {
                        val thumbnailData = metadata.thumbnailSize(
                            maxWidth = MediaMaxWidth.coerceAtMost(maximumValue = maxWidth),
                            maxHeight = MediaMaxHeight
                        )
                        renderAttachmentImage(
                            file = metadata,
                            thumbnailData = thumbnailData,
                            onClick = { onImageClick(metadata.file) },
                            onLongClick = { onRetry(metadata.file) }
                        )
                    }
                }
            }
            if (imageFiles.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(space = smallSpacing)
                ) {
                    // Caps the gallery at four cells of mediaMaxWidth plus the
                    // three gaps between them.
                    val galleryWidth = maxWidth.coerceAtMost(
                        maximumValue = (4 * mediaMaxWidth) + (smallSpacing * 3)
                    )
                    // Narrower galleries show fewer images per row
                    val columns = when {
                        galleryWidth <= 457.dp -> 2
                        galleryWidth <= 611.dp -> 3
                        else -> 4
                    }
                    // Subtracts the gaps between columns and splits the rest evenly; for a 500dp
                    // gallery, which gets 3 columns, with gap s each cell is (500 - 2s) / 3 wide.
                    val imageWidth =
                        (galleryWidth - (smallSpacing * (columns - 1))) / columns
                    // Every gallery cell shares one square size. The Crop scale below fills that
                    // square whatever the image's own aspect ratio.
                    val thumbnailData = OriginScaleThumbnailData(
                        wrapperWidth = imageWidth,
                        wrapperHeight = imageWidth,
                        imageWidth = imageWidth.value.toPx().toInt(),
                        imageHeight = imageWidth.value.toPx().toInt()
                    )
                    // Rows hold at most `columns` images. A shorter final row keeps the same cell
                    // width and starts from the left.
                    imageFiles.chunked(columns).forEach { rowFiles ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(smallSpacing),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            rowFiles.forEach { metadata ->
                                renderAttachmentImage(
                                    file = metadata,
                                    thumbnailData = thumbnailData,
                                    onClick = { onImageClick(metadata.file) },
                                    onLongClick = { onRetry(metadata.file) },
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }
            }
            // Each file row is aligned to the start and capped at mediaMaxHeight.
            fileMetadata.forEach { metadata ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = mediaMaxHeight),
                    contentAlignment = Alignment.CenterStart
                ) {
                    MessageAttachmentFileContentItem(
                        file = metadata,
                        onClick = { onFileClick(metadata.file) },
                        onLongClick = { onRetry(metadata.file) }
                    )
                }
            }
        }
    }
}

val MediaMaxHeight = 500.dp
val MediaMaxWidth = 458.dp
private val MediaMinHeight = 60.dp
private val MediaMinWidth = 60.dp

/**
 * composed lets the border read the theme colour during composition. Clipping comes before the
 * border, so the content and its outline share the same 16dp corners.
 */
fun Modifier.attachmentShape(): Modifier = composed {
    clip(shape = RoundedCornerShape(size = 16.dp)).border(
        width = 1.dp,
        color = BezierTheme.colors.borderColor,
        shape = RoundedCornerShape(size = 16.dp)
    )
}

/**
 * Treats the item's pixel size as dp, fits it into the box, then clamps each side into 60..458 dp
 * wide and 60..500 dp tall; the pixel fields keep the unscaled source size. Because each side is
 * clamped on its own, a 1000 by 10 image fitted into 458 by 500 becomes 458 by 4.58, then 458 by
 * 60.
 */
@Composable
private fun Dimensions.thumbnailSize(maxWidth: Dp, maxHeight: Dp): OriginScaleThumbnailData {
    return fitThumbnailSize(
        width = width.dp,
        height = height.dp,
        maxWidth = maxWidth,
        maxHeight = maxHeight
    ).let { (width, height) ->
        // Keep the thumbnail within the minimum and maximum media bounds
        OriginScaleThumbnailData(
            wrapperWidth = maxOf(MediaMinWidth, width).coerceAtMost(maximumValue = MediaMaxWidth),
            wrapperHeight = maxOf(MediaMinHeight, height).coerceAtMost(maximumValue = MediaMaxHeight),
            imageWidth = this.width,
            imageHeight = this.height
        )
    }
}

private fun fitThumbnailSize(
    width: Dp,
    height: Dp,
    maxWidth: Dp,
    maxHeight: Dp
): Pair<Dp, Dp> {
    // The side that overshoots its bound the most sets the factor; for 1000 by 800 into 458 by 500
    // the factor is max(2.18, 1.6) = 2.18, giving about 458 by 366.
    val factor = maxOf(width / maxWidth, height / maxHeight)
    // A factor below 1 means both sides already fit, so media is never enlarged. Dividing both
    // sides by the same factor keeps the aspect ratio.
    return if (factor >= 1) {
        Pair(width / factor, height / factor)
    } else Pair(width, height)
}

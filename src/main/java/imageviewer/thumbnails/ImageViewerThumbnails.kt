/*
 * Renders a horizontally scrolling strip of 40dp image thumbnails, highlights the selected one and
 * reports taps by index. ImageViewerThumbnails measures its constraints and hands them to
 * ThumbnailRowContent. ThumbnailRowContent owns the scroll state and brings the selected thumbnail
 * into view whenever the selection changes. Each ThumbnailItem clips to a rounded square, adds a
 * border when selected and dims to 40% opacity when not. It loads the image from its URL, except
 * in preview, where a bundled drawable is drawn instead.
 */
package imageviewer.thumbnails

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.media.ImageInfo
import app.extensions.borderlessClickable
import app.res.Drawables
import app.ui.theme.BezierTheme
import coil.compose.SubcomposeAsyncImage
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ImageViewerThumbnails(
    thumbnails: ImmutableList<ImageInfo>,
    selectedIndex: Int,
    onThumbnailClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes the maxWidth of the incoming constraints, which is then passed
    // down to the row content.
    BoxWithConstraints(modifier = modifier) {
        ThumbnailRowContent(thumbnails, selectedIndex, onThumbnailClick, maxWidth)
    }
}

@Composable
private fun ThumbnailRowContent(
    thumbnails: ImmutableList<ImageInfo>,
    selectedIndex: Int,
    onThumbnailClick: (Int) -> Unit,
    maxWidth: Dp,
) {
    val lazyListState = rememberLazyListState()
    val thumbnailSize = 40.dp
    val horizontalSpacing = 8.dp

    // Keyed on selectedIndex, so the scroll runs only when the selection changes, and a new change
    // cancels a scroll still animating. The bounds check skips out-of-range values: with 5
    // thumbnails, both -1 and 5 leave the scroll position unchanged.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0 && selectedIndex < thumbnails.size) {
            lazyListState.animateScrollToItem(selectedIndex)
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click lambda captures the item's index, so callers receive a position rather
            // than the ImageInfo. Comparing against selectedIndex highlights at most one item.
            itemsIndexed(thumbnails) { index, imageInfo ->
                ThumbnailItem(
                    imageInfo = imageInfo,
                    isSelected = index == selectedIndex,
                    onClick = { onThumbnailClick(index) },
                )
            }
        }
    }
}

@Composable
private fun ThumbnailItem(
    imageInfo: ImageInfo,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val borderRadius = 8.dp
    val borderWidth = 1.dp

    Box(
        modifier =
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(borderRadius))
                .then(
                    if (isSelected) {
                        Modifier.border(
                            width = borderWidth,
                            color = BezierTheme.colorsV3.selectedBorder,
                            shape = RoundedCornerShape(borderRadius),
                        )
                    } else {
                        Modifier
                    },
                ).borderlessClickable(4.dp, onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        val baseModifier = Modifier.fillMaxSize()

        // In inspection mode a bundled drawable is shown instead of loading the URL.
        if (LocalInspectionMode.current) {
            val painter = painterResource(Drawables.imagePlaceholder)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = if (!isSelected) baseModifier.then(Modifier.alpha(0.4f)) else baseModifier,
                contentScale = ContentScale.Crop,
            )
        } else {
            SubcomposeAsyncImage(
                model = imageInfo.url,
                contentDescription = null,
                modifier = baseModifier,
                loading = { Box(modifier = Modifier.fillMaxSize()) },
                error = { Box(modifier = Modifier.fillMaxSize()) },
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 1f else 0.4f,
            )
        }
    }
}

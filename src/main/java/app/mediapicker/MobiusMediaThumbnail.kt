/*
 * Draws one tile of the media picker: the item's media loads in the background behind a
 * placeholder icon, video items get a bottom gradient strip showing their formatted length, and a
 * round button sits in the top-end corner. The nullable duration argument controls the marked look
 * on its own. When it is non-null, the tile gets a 4dp accent frame and a badge showing that
 * number. When it is null, the frame is transparent and the button is an empty outlined ring. Both
 * button variants only call onMediaItemButtonClick, so all selection state lives with the caller.
 */
package app.mediapicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.borderlessClickable
import app.icons.ImageFailed
import app.icons.Image
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util2.FormatUtils2
import coil.compose.rememberAsyncImagePainter
import io.channel.desk.android.domain.model.FileType
import media.MediaItem

/**
 * Despite its name, duration is not a time here: its value is printed as is in the corner badge,
 * so 3 shows "3". The video length comes separately from item.duration.
 */
@Composable
fun MobiusMediaThumbnail(
    item: MediaItem,
    duration: Int?,
    onMediaItemButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val uri = item.uri

    // Modifier.border draws after the node's content, so the 4dp frame paints over the image edges
    // instead of shrinking it. A transparent colour keeps the layout the same in both states.
    Box(
        modifier = modifier
            .background(BezierTheme.colors.backgroundPlaceholder)
            .border(
                width = 4.dp,
                color = if (duration != null) BezierTheme.colors.accentPrimary else Color.Transparent,
                shape = RectangleShape
            )
    ) {
        // Coil shows the image icon while loading and the failed icon on error. Crop fills the
        // whole box and trims overflow, so a wide photo in a square tile loses its sides.
        Image(
            painter = rememberAsyncImagePainter(
                model = uri,
                placeholder = rememberVectorPainter(
                    image = BezierIcons.Image.imageVector
                ),
                error = rememberVectorPainter(
                    image = BezierIcons.ImageFailed.imageVector
                )
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Only FileType.Video gets the length strip; other file types show no time at all.
        if (item.type == FileType.Video) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0),
                                BezierTheme.colors.overlayDark
                            )
                        )
                    ),
            ) {
                Text(
                    text = FormatUtils2.formatDuration(item.duration) ?: "",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 12.dp, bottom = 8.dp),
                    color = BezierTheme.colors.contentOnDark,
                    fontSize = 12.sp
                )
            }
        }

        if (duration != null) {
            // Modifier order sets the hit area. The outer 8dp padding insets the button from the
            // corner, clickable covers the full 28dp box, and the inner 2dp padding shrinks the
            // drawn circle to 24dp, so the tap target is larger than what is drawn.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(28.dp)
                    .borderlessClickable(radius = 14.dp) { onMediaItemButtonClick() }
                    .padding(2.dp)
                    .background(BezierTheme.colors.accentPrimary, CircleShape)
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = duration.toString(),
                    color = BezierTheme.colors.contentOnAccent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        } else {
            // This uses the same padding, size and clickable chain as the numbered badge, so
            // toggling duration never moves the tap area.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(28.dp)
                    .borderlessClickable(radius = 14.dp) { onMediaItemButtonClick() }
                    .padding(2.dp)
                    .background(BezierTheme.colors.dimmedFill, CircleShape)
                    .border(2.dp, BezierTheme.colors.contentOnDark, CircleShape)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

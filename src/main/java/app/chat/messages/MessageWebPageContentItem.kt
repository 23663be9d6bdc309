/*
 * Renders a chat link preview: an optional large thumbnail on top, then a row with an accent bar,
 * a text column and an optional small thumbnail. The thumbnail's pixel size picks its place. If
 * both sides are over 360 it goes above the text. Otherwise it becomes a 50dp square on the right.
 * Taps on the media or the text call onUrlClick with data.url, and long presses go to the cell
 * clicker taken from the composition local. The remembered youtubeId state turns the large
 * thumbnail into an inline YouTube player once the play overlay is tapped.
 */
package app.chat.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.messages.container.longClicker
import coil.compose.rememberAsyncImagePainter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.icons.Play
import android.net.Uri
import app.media.YouTubeMediaController
import app.ui.shape.roundedBackground
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import app.extensions.defaultCombinedClickable
import app.ui.shape.valueIfTrue

/**
 * onUrlClick defaults to a no-op, so without it taps do nothing except through the long-press
 * handler.
 */
@Composable
fun MessageWebPageContentItem(
    data: LinkPreview,
    onUrlClick: (String) -> Unit = {}
) {
    val context = LocalContext.current
    val cellHandlers = longClicker.current

    // Fills the available width but never grows past mediaMaxHeight.
    Column(
        Modifier
            .widthIn(max = mediaMaxHeight)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null means the thumbnail image is shown. The play overlay sets it to data.youtubeId.
        // Nothing here sets it back, so playback state lasts until this item leaves composition,
        // because remember is not saved beyond that.
        var youtubeId by remember { mutableStateOf<String?>(null) }

        // Large thumbnails are shown above the text, small ones beside it.
        data.previewData?.let { thumbnail ->

            if (thumbnail.width > 360 && thumbnail.height > 360) {
                // Aspect ratio is width over height. A 1280x720 thumbnail gives about 1.78, so at
                // the 360dp cap the box is about 202dp tall. A 360x500 thumbnail never gets here,
                // since both sides must be strictly over 360.
                val aspectRatio = thumbnail.width.toFloat() / thumbnail.height
                val mediaModifier =
                    Modifier
                        .padding(bottom = 12.dp)
                        .widthIn(max = 360.dp)
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio)
                        .roundedBackground(AppTheme.colors.surface, 8.dp, 1.dp, AppTheme.colors.border)
                        .defaultCombinedClickable({ cellHandlers.execute() }) {
                            // Once the player is showing, taps on the media box no longer open the
                            // link.
                            if (youtubeId == null) {
                                onUrlClick(data.url)
                            }
                        }

                Box(mediaModifier) {
                    // Copied to a local val because a delegated var cannot be smart-cast to
                    // non-null.
                    val videoId = youtubeId
                    if (videoId != null) {

                        // Keyed on the video id, so the controller is built once per id and is not
                        // rebuilt on recomposition. It starts muted and playing right away.
                        val player = remember(videoId) {
                            YouTubeMediaController(context, data.id, videoId).apply {
                                setPlayerMuted(true); play()
                            }
                        }

                        AndroidView(
                            factory = { ctx ->
                                YouTubePlayerView(ctx).also {
                                    // The factory runs when the Android view is first created and
                                    // hands the view to the already-built controller.
                                    player.initPlayerView(it)
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                            onReset = {
                            },
                            onRelease = {
                                it.release()
                            }
                        )
                        // The Unit key ties the controller's release to this branch leaving
                        // composition. The view itself is released separately in onRelease.
                        DisposableEffect(Unit) {
                            onDispose {
                                player.release()
                            }
                        }

                    } else {
                        Box(
                            Modifier.fillMaxSize()
                        ) {
                            Image(
                                rememberAsyncImagePainter(model = thumbnail.url),
                                contentDescription = "large_web_page_thumbnail",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )

                            // The overlay appears only when the preview carries a YouTube id.
                            // Tapping it copies that id into local state, which recomposes this
                            // box into the player branch.
                            if (data.youtubeId != null) {
                                val playIcon = AppIcons.Play.imageVector
                                attachmentVideoButtonItem(
                                    playIcon,
                                    { youtubeId = data.youtubeId },
                                    { cellHandlers.execute() }
                                )
                            }
                        }
                    }
                }
            }
        }

        ConstraintLayout(
            Modifier
                .fillMaxWidth()
        ) {
            // The bar, text column and small thumbnail reference each other, so all three refs are
            // created together.
            val (bar, content, smallThumbnail) = createRefs()

            Box(
                Modifier
                    .width(4.dp)
                    .roundedBackground(AppTheme.colors.border, 2.dp)
                    .constrainAs(bar) {
                        // The bar sits between the parent start and the text start. Filling to its
                        // top and bottom constraints makes it as tall as the row, which is the
                        // taller of the text column and the 50dp thumbnail.
                        linkTo(
                            start = parent.start,
                            top = parent.top,
                            end = content.start,
                            bottom = parent.bottom
                        )
                        start.linkTo(parent.start)
                        height = Dimension.fillToConstraints
                    }
            )

            Column(
                modifier = Modifier
                    .constrainAs(content) {
                        // The text takes all the width between the bar and the small thumbnail.
                        // When the thumbnail is Gone it collapses, so the text gets that width
                        // back.
                        linkTo(start = bar.end, end = smallThumbnail.start)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                    .defaultCombinedClickable({ cellHandlers.execute() }) {
                        onUrlClick(data.url)
                    }
                    .padding(start = 10.dp)
                    .padding(vertical = 2.dp),
            ) {

                // Falls back to the raw URL when there is no title. It is cut to two lines with an
                // ellipsis.
                Text(
                    data.title ?: data.url,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // The description line is omitted entirely when absent.
                data.description?.apply {
                    Text(
                        this,
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // Prefers the preview's site name, then the host parsed from the URL. If neither
                // exists, the whole host row is skipped.
                val host = data.name ?: Uri.parse(data.url)?.host
                if (host != null) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 16dp logo shows only when a logo URL exists. The spacedBy gap then
                        // separates it from the host.
                        if (data.logo != null) {
                            Image(
                                rememberAsyncImagePainter(model = data.logo),
                                contentDescription = "web_page_logo",
                                modifier = Modifier.size(16.dp),
                                contentScale = ContentScale.Crop
                            )
                        }

                        // weight(1f) gives the host the rest of the row, so long hosts end in an
                        // ellipsis on one line.
                        Text(
                            host,
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.textTertiary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

            Box(
                Modifier
                    .size(50.dp)
                    .constrainAs(smallThumbnail) {
                        // This condition is the exact opposite of the large-thumbnail test. A
                        // 400x300 thumbnail is Visible here, a 400x400 one is shown large above
                        // and Gone here, and no thumbnail at all means Gone.
                        linkTo(start = content.end, end = parent.end, startMargin = 12.dp)
                        top.linkTo(parent.top)
                        visibility = data.previewData
                            .let { it != null && (it.width <= 360 || it.height <= 360) }
                            .valueIfTrue(Visibility.Visible, Visibility.Gone)
                    }
            ) {
                // The image is composed whenever a thumbnail exists, even a large one. Only the
                // Gone visibility above keeps it off screen in that case.
                data.previewData?.let { thumbnail ->
                    Image(
                        rememberAsyncImagePainter(model = thumbnail.url),
                        contentDescription = "small_web_page_thumbnail",
                        modifier = Modifier
                            .fillMaxSize()
                            .roundedBackground(AppTheme.colors.surface, 8.dp, 1.dp, AppTheme.colors.border),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

/*
 * Draws a web page preview card for an attachment: a shimmer skeleton while the state is Loading,
 * and a thumbnail, title and description once it is Idle. Both variants use the same 220 by 64 dp
 * rounded card with the same padding. Each places a MobiusAttachmentCancelButton over the card and
 * passes it onClick. Only the filled card is tappable, and a tap hands the page URL to onUrlClick.
 * The thumbnail loads asynchronously, and a globe icon replaces it in inspection mode or after a
 * failed load.
 */
package attachment.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.shimmer
import app.icons.Globe
import androidx.compose.material.Icon
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.api.webPagePreviewUrl
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState

/**
 * Picks the variant from the state; Loading is matched as a single value, while Idle is matched by
 * type because it carries the webPage the content card reads.
 */
@Composable
fun webPagePreview(
    state: MobiusWebPagePreviewState,
    modifier: Modifier = Modifier,
    onUrlClick: (String) -> Unit = {},
    onClick: () -> Unit = {},
) {
    when (state) {
        MobiusWebPagePreviewState.Loading -> webPagePreviewLoading(modifier, onClick)
        is MobiusWebPagePreviewState.Idle -> webPagePreviewContent(state, modifier, onUrlClick, onClick)
    }
}

/**
 * Builds the filled card from state.webPage; the thumbnail and text share one Row, and the cancel
 * button is overlaid afterwards.
 */
@Composable
private fun webPagePreviewContent(
    state: MobiusWebPagePreviewState.Idle,
    modifier: Modifier,
    onUrlClick: (String) -> Unit,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        // Read once per composition and passed to the painter as its image source.
        val webPagePreviewUrl = state.webPage.webPagePreviewUrl
        // The clip comes before clickable and background, so both the touch feedback and the card
        // fill are bounded by the 12 dp rounded shape.
        Box(
            modifier = Modifier
                .width(220.dp)
                .height(64.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable { onUrlClick(state.webPage.url) }
                .background(BezierTheme.colors.BG_CARD)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The painter is remembered outside the if, so its request and state persist
                // whichever branch is drawn; reading painter.state here recomposes the Row when
                // the load moves to Error.
                val painter = rememberAsyncImagePainter(webPagePreviewUrl)
                // The globe icon stands in for the thumbnail in inspection mode and when loading fails
                if (!LocalInspectionMode.current && painter.state !is AsyncImagePainter.State.Error) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(
                        BezierIcons.Globe.imageVector,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        tint = BezierTheme.colors.ON_BG_ICON
                    )
                }

                // weight(1f) gives the text column only the width left after the 40 dp thumbnail
                // and padding, which lets the single-line ellipsis take effect.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(start = 10.dp, end = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Falls back to the URL, then to a placeholder text, when the title is empty
                    val title = state.webPage.title?.takeIf { it.isNotEmpty() }
                        ?: state.webPage.url?.takeIf { it.isNotEmpty() }
                    // For example, an empty title with a non-empty URL shows the URL; if both are
                    // null or empty, the translated untitled text is shown.
                    Text(
                        text = title ?: translate(Strings.untitledWebPage),
                        color = BezierTheme.colors.ON_BG_TEXT_PRIMARY,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Copying into a local lets the null check smart-cast description to String;
                    // when it is null or empty, the second line is omitted and the title sits
                    // alone.
                    val description = state.webPage.description
                    if (!description.isNullOrEmpty()) {
                        Text(
                            text = description,
                            color = BezierTheme.colors.ON_BG_TEXT_SECONDARY,
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }

        // Declared after the card inside the same Box, so it is drawn on top of the card.
        MobiusAttachmentCancelButton(onClick = onClick)
    }
}

/**
 * Shows the skeleton card; unlike the filled card it has no click handler, and only the cancel
 * button responds.
 */
@Composable
private fun webPagePreviewLoading(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Here the caller's modifier goes on the card Column, not on this outer Box as in the content
    // variant, so sizing or padding from the caller applies to the card alone.
    Box {
        Column(
            modifier = modifier
                .width(220.dp)
                .height(64.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(BezierTheme.colors.BG_CARD)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Skeleton placeholders for the thumbnail and the two text lines
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer(BezierTheme.colors.BG_SKELETON)
                )
                // Two 6 dp bars, half and full width, with 8 dp spacing, stand in for the title
                // and description lines.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(start = 8.dp, end = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .shimmer(BezierTheme.colors.BG_SKELETON)
                            .fillMaxWidth(0.5f)
                            .height(6.dp)
                    )
                    Box(
                        modifier = Modifier
                            .shimmer(BezierTheme.colors.BG_SKELETON)
                            .fillMaxWidth()
                            .height(6.dp)
                    )
                }
            }
        }

        // Same overlay as in the content variant, so the cancel action is available while loading.
        MobiusAttachmentCancelButton(onClick = onClick)
    }
}

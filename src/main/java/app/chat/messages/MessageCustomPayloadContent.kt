/*
 * Renders a chat bubble that pairs a cropped preview of the first image attachment with the
 * message text, and can add a clear button at the bubble's top-end corner.
 * MessageCustomPayloadContentItem splits the attachments so that only images reach
 * PreviewableCustomMessageAttachments. That composable builds one Coil request for the first image
 * and overlays a "+N" count of the remaining images. CustomPayloadClearButton receives the outer
 * BoxScope so it aligns to the outer Box rather than to the Row. In preview tooling a static
 * placeholder drawable replaces network loading.
 */
package app.chat.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dordavel.channel.desk.android.model.entity.getPreviewUri
import app.icons.CancelSmall
import io.channel.desk.android.domain.model.RemoteAttachment
import androidx.compose.foundation.shape.CircleShape
import app.res.Drawables
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * The scope is passed explicitly because align is only available inside a BoxScope. The 6dp right
 * and 6dp upward offset lets the 20dp circle overhang the bubble's rounded corner. Indication is
 * null, so a tap shows no ripple.
 */
@Composable
private fun CustomPayloadClearButton(
    scope: BoxScope,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    with(scope) {
        Box(
            modifier = modifier
                .align(Alignment.TopEnd)
                .offset(6.dp, (-6).dp)
                .size(20.dp)
                .background(BezierTheme.getColors().background, CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
        ) {
            // The 16dp icon centred in the 20dp box leaves a 2dp ring of button background on each
            // side.
            Icon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp),
                imageVector = BezierIcons.CancelSmall.imageVector,
                contentDescription = null,
                tint = BezierTheme.getColors().text
            )
        }
    }
}

/**
 * Renders image previews from [attachments] next to the [title] text inside a rounded, bordered bubble.
 *
 * @param title the text message field.
 * @param attachments remote attachments for this message (images shown as previews, files ignored).
 * @param onClick invoked when the bubble is tapped.
 * @param modifier modifier applied to the outer container.
 * @param onClear invoked when the user taps the clear (cancel) icon; when null, the icon is hidden.
 */
@Composable
internal fun MessageCustomPayloadContentItem(
    title: String?, attachments: List<RemoteAttachment>?, onClick: () -> Unit, modifier: Modifier = Modifier, onClear: (() -> Unit)? = null
) {
    // A null list becomes empty, so only the text is shown. For example [image, pdf, image] gives
    // images = [image, image].
    val (images, files) = attachments.orEmpty().partition { it.isImage }

    Box(modifier) {
        // The Row is clipped before clickable and background, so the tap area and fill follow the
        // 24dp corners. The 192dp height cap equals the 160dp preview plus 16dp padding on top and
        // bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 192.dp)
                .clip(RoundedCornerShape(24.dp))
                .border(1.dp, BezierTheme.getColors().bubbleBorder, RoundedCornerShape(24.dp))
                // The bubble only reacts to taps while it shows image previews.
                .clickable(enabled = images.isNotEmpty()) {
                    onClick()
                }
                .background(BezierTheme.getColors().bubble())
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
        ) {
            // The preview is capped at 160x160dp and sits 10dp from the text.
            if (images.isNotEmpty()) {
                PreviewableCustomMessageAttachments(
                    modifier = Modifier
                        .widthIn(max = 160.dp)
                        .heightIn(max = 160.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, BezierTheme.getColors().imageBorder(), RoundedCornerShape(8.dp)),
                    attachments = images
                )
            }
            // A null or whitespace-only title is omitted. weight(1f) gives the text the width left
            // over after the preview, and text longer than 8 lines ends in an ellipsis.
            if (!title.isNullOrBlank()) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = BezierTheme.getColors().primary,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 8,
                )
            }
        }
        // The button is declared after the Row, so it draws on top of the bubble's border.
        if (onClear != null) {
            CustomPayloadClearButton(this, onClear)
        }
    }
}


@Composable
private fun PreviewableCustomMessageAttachments(
    attachments: List<RemoteAttachment>, modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val density = LocalDensity.current.density
    // The 160dp preview size is converted to pixels, e.g. density 2.75 gives 440px, and the same
    // value is passed as width and height. The value is recomputed only when the attachments list
    // changes, and an empty list yields a null uri.
    val uri = remember(attachments) {
        val thumbSizePx = (160 * density).toInt()
        attachments.firstOrNull()?.let { it.getPreviewUri(thumbSizePx, thumbSizePx) }
    }
    val inInspectionMode = LocalInspectionMode.current
    // Keying on the uri reuses the same request across recompositions, so the image is not
    // reloaded on every redraw.
    val request = remember(uri) {
        ImageRequest.Builder(context).data(uri).crossfade(true).build()
    }
    Box(modifier = modifier) {
        // Inspection mode is true in Compose previews, where the bundled placeholder is drawn
        // instead of starting a network load.
        val painter = if (inInspectionMode) {
            painterResource(Drawables.placeholder)
        } else {
            rememberAsyncImagePainter(request)
        }
        // Crop scales the image to fill the capped box and trims the overflow instead of
        // letterboxing.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The badge counts the images that are not shown, so three images show "+2" and a single
        // image shows no badge.
        if (attachments.size > 1) {
            Text(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 10.dp, bottom = 10.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(BezierTheme.getColors().secondary)
                    .padding(6.dp, 4.dp),
                text = "+${attachments.size - 1}",
                color = BezierTheme.getColors().text,
                fontSize = 11.sp
            )
        }
    }
}

/*
 * Draws a cropped avatar image inside a shape, with an optional badge over the image and an
 * optional overlay pinned past its bottom-end corner. The first function builds the whole layout.
 * An outer unclipped box holds an inner clipped box for the image and badge, so only the overlay
 * can spill outside the shape. The status overload does not draw anything itself: it passes a
 * Status composable as the overlay and sizes it from the same Avatar.AvatarSize.
 */
package io.channel.bezier.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.res.Drawables
import shapes.percentShape
import app.ui.theme.BezierTheme

/**
 * 
 * avatar with a badge and an optional overlay at the bottom end
 * 
 */
@Composable
fun Avatar(
    painter: Painter,
    modifier: Modifier = Modifier,
    isAnimate: Boolean = false,
    shape: Shape = percentShape(42),
    size: Avatar.AvatarSize = Avatar.AvatarSize.Size20,
    badge: (@Composable () -> Unit)? = null,
    overlay: (@Composable () -> Unit)? = null,
) {
    val sizedModifier = when (isAnimate) {
        // The background is painted over the full borderedSize before padding insets the content
        // by borderWidth, so a ring in the border color stays visible around the image; swapping
        // the two steps would hide the ring.
        true -> modifier.size(size.borderedSize).background(BezierTheme.colors.avatarBorder, shape).padding(size.borderWidth)
        false -> modifier.size(size.avatarSize)
    }
    // The clip comes after the padding, so it shapes only the inner image area and not the ring
    // already drawn behind it.
    val clippedModifier = sizedModifier.clip(shape)
    // Previews show a bundled placeholder instead of the given painter
    val displayedPainter = when (LocalInspectionMode.current) {
        true -> painterResource(Drawables.avatarPlaceholder)
        false -> painter
    }
    Box(contentAlignment = Alignment.TopStart) {
        Box(modifier = clippedModifier, contentAlignment = Alignment.TopStart) {
            Image(
                painter = displayedPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The badge sits inside the clipped box, so the avatar shape cuts it off at the edges.
            badge?.invoke()
        }
        // The overlay goes in the outer box and is shifted by statusOffset on both axes, so it may
        // hang past the avatar edge without being clipped.
        overlay?.let {
            Box(
                modifier = Modifier.align(Alignment.BottomEnd).offset(x = size.statusOffset, y = size.statusOffset),
                contentAlignment = Alignment.Center,
            ) {
                it()
            }
        }
    }
}

/**
 * avatar with status
 */
@Composable
fun Avatar(
    painter: Painter,
    status: StatusType?,
    modifier: Modifier = Modifier,
    isAnimate: Boolean = false,
    shape: Shape = percentShape(42),
    size: Avatar.AvatarSize = Avatar.AvatarSize.Size20,
    badge: (@Composable () -> Unit)? = null
) {
    // The overlay lambda passed here is never null, so a null status still adds an empty overlay
    // box.
    return Avatar(painter, modifier, isAnimate, shape, size, badge, @Composable {
        status?.let {
            Status(
                it, buttonDimensions = size.statusSize
            )
        }
    })
}

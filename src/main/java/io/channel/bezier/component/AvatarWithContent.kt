/*
 * An avatar with an optional status mark (a status dot, the do-not-disturb moon or the lock of a
 * private chat) at its lower end corner, and optional content drawn over the image inside its shape.
 */
package io.channel.bezier.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import shapes.percentShape

@Composable
fun AvatarWithContent(
    painter: Painter,
    status: StatusType? = null,
    modifier: Modifier = Modifier,
    isAnimate: Boolean = false,
    avatarSize: Avatar.AvatarSize = Avatar.AvatarSize.Size20,
    shape: Shape = percentShape(42),
    trailingContent: (@Composable () -> Unit)? = null,
) = Avatar(painter = painter, status = status, modifier = modifier, isAnimate = isAnimate, shape = shape, size = avatarSize, badge = trailingContent)

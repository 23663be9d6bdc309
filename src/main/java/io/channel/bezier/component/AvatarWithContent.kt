/*
 * An avatar with an optional status mark (a status dot, the do-not-disturb moon or the lock of a
 * private chat) at its lower end corner.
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
    modifier: Modifier = Modifier,
    avatarSize: Avatar.AvatarSize = Avatar.AvatarSize.Size20,
    shape: Shape = percentShape(42),
    status: StatusType? = null
) = Avatar(painter = painter, status = status, modifier = modifier, shape = shape, size = avatarSize)

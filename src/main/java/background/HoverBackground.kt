/*
 * Paints a background behind the content while a pointer hovers over it (a mouse or a stylus held
 * above the screen), and nothing otherwise; the document tree's category icons use it.
 */
package background

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun Modifier.hoverBackground(
    color: Color,
    shape: Shape = RoundedCornerShape(4.dp),
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    hoverable(interactionSource).background(if (isHovered) color else Color.Transparent, shape)
}

/*
 * Fills the element with a colour in a pill shape: fully rounded ends unless a corner radius is
 * given, clipped so the content stays inside it.
 */
package app.ui.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.pillBackground(color: Color, radius: Dp? = null): Modifier {
    val shape = if (radius != null) RoundedCornerShape(radius) else RoundedCornerShape(50)
    return clip(shape).background(color, shape)
}

/*
 * Modifier extensions that give a composable a clipped, rounded background with an optional border
 * drawn inside its bounds. Each one clips to the outer shape and draws the border there. It then
 * pads inward by the border width, and paints and clips the content to an inner shape, so the
 * background never overlaps the border.
 */
package app.ui.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed-radius variant. The inner shape uses borderRadius minus borderWidth so the outer and inner
 * curves stay concentric: for example, a 12.dp radius with a 2.dp border gives a 10.dp inner
 * radius.
 */
fun Modifier.roundedBackground(
    backgroundColor: Color,
    borderRadius: Dp,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Unspecified,
): Modifier =
    this
        .clip(RoundedCornerShape(borderRadius))
        .then(
            if (borderWidth > 0.dp && borderColor != Color.Unspecified) {
                // The border is drawn only when the width is positive and a color is given.
                // Otherwise an empty Modifier is chained in its place, but the padding below still
                // applies.
                Modifier.border(
                    width = borderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(borderRadius)
                )
            } else {
                Modifier
            }
        )
        .padding(borderWidth)
        .background(
            color = backgroundColor,
            shape = RoundedCornerShape(borderRadius - borderWidth)
        )
        .clip(RoundedCornerShape(borderRadius - borderWidth))

/**
 * Pill variant. RoundedCornerShape(50) means corners of 50 percent, so the ends are fully round at
 * any size. The same percentage is reused inside because the padded area is still a pill.
 */
fun Modifier.roundedBackground(
    backgroundColor: Color,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Unspecified,
): Modifier =
    this
        .clip(RoundedCornerShape(50))
        .then(
            if (borderWidth > 0.dp && borderColor != Color.Unspecified) {
                Modifier.border(
                    width = borderWidth,
                    color = borderColor,
                    shape = RoundedCornerShape(50)
                )
            } else {
                Modifier
            }
        )
        .padding(borderWidth)
        .background(
            color = backgroundColor,
            shape = RoundedCornerShape(50)
        )
        .clip(RoundedCornerShape(50))

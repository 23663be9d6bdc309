/*
 * Computes a fixed offset for content inside its parent, using the density given at construction
 * to turn dp into whole pixels.
 */
package feature.main2.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Places content 8dp below the top; horizontally 8dp from the right edge in LTR, 2dp from the left in RTL.
class EdgePaddingOffset(
    private val density: Density,
) : Alignment {
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {
        val top = with(density) { 8.dp.toPx() }.roundToInt()
        return when (layoutDirection) {
            // x marks the content's left edge at space.width minus 8dp, and the content's own size
            // is ignored, so wide content runs past the right edge. For example, at density 2 with
            // a 100px space, x = 84 and y = 16.
            LayoutDirection.Ltr -> IntOffset(
                x = space.width - with(density) { 8.dp.toPx() }.roundToInt(),
                y = top,
            )

            LayoutDirection.Rtl -> IntOffset(
                x = with(density) { 2.dp.toPx() }.roundToInt(),
                y = top,
            )
        }
    }
}

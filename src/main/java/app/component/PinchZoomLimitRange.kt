/*
 * Works out how far zoomed content may be panned on each axis, symmetric around zero.
 */
package app.component

import androidx.compose.ui.unit.IntSize

internal data class PinchZoomLimitRange(
    private val size: IntSize,
    val scale: Float
) {
    /**
     * Width 400 at scale 1.5 gives 400 * 0.5 / 2 = 100, so offsetX can range from -100 to 100.
     */
    private val maxOffsetX = (size.width * (scale - 1f) / 2).coerceAtLeast(0f)

    private val minOffsetX = -maxOffsetX

    val offsetXRange = minOffsetX..maxOffsetX

    private val maxOffsetY = (size.height * (scale - 1f) / 2).coerceAtLeast(0f)

    private val minOffsetY = -maxOffsetY

    val offsetYRange = minOffsetY..maxOffsetY
}

/*
 * Supplies the filled speaker-with-waves icon for ThemeDefaults.VolumeUpFilled. The ImageVector is
 * built on the first typography read, kept in cachedIcon and returned unchanged later. One path
 * draws three non-overlapping subpaths: the speaker body and two wave bands to its right.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first typography read; only this file's getter writes it.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.VolumeUpFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.volumeUpFilled

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val newIcon = ImageVector.Builder(
                    name = "VolumeUpFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xff000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineMiter = 4f
                    ) {
                        // Speaker body: a box from x 2.014 to 7.6 between y 7 and 17, then
                        // diagonals widening to the full 2-to-22 height at x 13 to 15.014, with
                        // radius-1 corners. close() draws the last top edge from (13.014, 2) back
                        // to (14.014, 2).
                        moveTo(14.014f, 2f)
                        arcTo(1f, 1f, 270f, false, true, 15.014f, 3f)
                        lineTo(15.014f, 21f)
                        arcTo(1f, 1f, 0f, false, true, 14.014f, 22f)
                        lineTo(13.014f, 22f)
                        arcTo(1f, 1f, 90.06947f, false, true, 12.307f, 21.706f)
                        lineTo(7.6f, 17f)
                        lineTo(3.014f, 17f)
                        arcTo(1f, 1f, 90f, false, true, 2.014f, 16f)
                        lineTo(2.014f, 8f)
                        arcTo(1f, 1f, 180f, false, true, 3.014f, 7f)
                        lineTo(7.6f, 7f)
                        lineTo(12.307f, 2.292f)
                        arcTo(1f, 1f, 225.0724f, false, true, 13.014f, 2f)
                        close()
                        // Outer wave: its outer edge is a radius-8.92 arc and its inner edge a
                        // radius-6.92 arc swept the other way, giving a 2-unit band with
                        // Bézier-rounded ends. It finishes at its own start point, and filling
                        // closes it without close().
                        moveTo(19.407f, 6.414f)
                        curveTo(19.797f, 6.024f, 20.436f, 6.02f, 20.78f, 6.452f)
                        arcTo(8.92f, 8.92f, 321.54373f, false, true, 20.78f, 17.547f)
                        curveTo(20.436f, 17.979f, 19.798f, 17.976f, 19.407f, 17.585f)
                        curveTo(19.017f, 17.195f, 19.023f, 16.565f, 19.354f, 16.123f)
                        arcTo(6.92f, 6.92f, 36.575497f, false, false, 19.354f, 7.876f)
                        curveTo(19.024f, 7.434f, 19.017f, 6.804f, 19.407f, 6.414f)
                        // Inner wave repeats that pattern with radii 5.5 and 3.5, again 2 units
                        // thick.
                        moveTo(16.99f, 8.83f)
                        curveTo(17.38f, 8.44f, 18.024f, 8.436f, 18.337f, 8.89f)
                        arcTo(5.5f, 5.5f, 325.57245f, false, true, 18.337f, 15.109f)
                        curveTo(18.024f, 15.563f, 17.381f, 15.559f, 16.99f, 15.169f)
                        curveTo(16.6f, 14.779f, 16.616f, 14.149f, 16.88f, 13.664f)
                        arcTo(3.5f, 3.5f, 28.396563f, false, false, 16.88f, 10.335f)
                        curveTo(16.616f, 9.85f, 16.6f, 9.22f, 16.99f, 8.83f)
                    }
                }.build()

                cachedIcon = newIcon
                return newIcon
            }
    }

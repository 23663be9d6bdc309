/*
 * Supplies a ThemeProvider whose typography getter draws a 24 by 24 dp pair of arrows: one
 * pointing up on the left and one pointing down on the right. Each arrow is a closed subpath of
 * one opaque black NonZero path. The vector is built once on the first read, stored in the
 * file-private cachedIcon and returned from there afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

private fun getCachedIcon(): ImageVector? = cachedIcon

private fun setCachedIcon(value: ImageVector) {
    cachedIcon = value
}

public val ThemeDefaults.Sorting: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIds.sorting

        override val typography: ImageVector
            get() {
                val cached = getCachedIcon()
                if (cached != null) return cached
                val value = ImageVector.Builder(
                    name = "Sorting",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        // The up arrow starts at the right barb's corner, rounded with radius 0.8,
                        // and runs to the shaft, which is 2 wide (x 5.999 to 7.999). It goes down
                        // to a rounded foot near y 19.486, back up to the left barb, and on to the
                        // tip. close() then draws the straight right edge of the head from (7.709,
                        // 3.193).
                        moveTo(10.634f, 6.12f)
                        arcTo(0.8f, 0.8f, 314.9681f, false, true, 10.069f, 7.486f)
                        lineTo(7.999f, 7.486f)
                        lineTo(7.999f, 18.552f)
                        curveTo(7.999f, 19.068f, 7.552f, 19.486f, 6.999f, 19.486f)
                        curveTo(6.446f, 19.486f, 5.999f, 19.068f, 5.999f, 18.552f)
                        lineTo(5.999f, 7.486f)
                        lineTo(3.932f, 7.486f)
                        arcTo(0.8f, 0.8f, 90.09804f, false, true, 3.367f, 6.121f)
                        lineTo(6.294f, 3.193f)
                        // The tip is rounded by a cubic from (6.294, 3.193) to (7.709, 3.193),
                        // whose control points sit 0.39 higher, at y 2.803.
                        curveTo(6.684f, 2.803f, 7.318f, 2.803f, 7.709f, 3.193f)
                        close()
                        // The down arrow mirrors the first, with its head at the bottom. Its tip
                        // is a radius-1 arc between (17.707, 20.779) and (16.293, 20.779), and its
                        // shaft runs from x 16 to 18 up to y ≈ 4.485.
                        moveTo(20.068f, 16.486f)
                        arcTo(0.8f, 0.8f, 270.0265f, false, true, 20.634f, 17.851f)
                        lineTo(17.707f, 20.779f)
                        arcTo(1f, 1f, 45.00865f, false, true, 16.293f, 20.779f)
                        lineTo(13.366f, 17.851f)
                        arcTo(0.8f, 0.8f, 135.06926f, false, true, 13.931f, 16.486f)
                        lineTo(16f, 16.486f)
                        lineTo(16f, 5.36f)
                        curveTo(16f, 4.877f, 16.447f, 4.485f, 17f, 4.485f)
                        curveTo(17.553f, 4.485f, 18f, 4.877f, 18f, 5.36f)
                        lineTo(18f, 16.485f)
                        close()
                    }
                }.build()
                setCachedIcon(value)
                return value
            }
    }

/*
 * Builds a 24 by 24 vector from three subpaths under one nonzero fill: an outlined body with a
 * hole, plus a separate curved piece to its right. It is returned through a ThemeProvider
 * extension on ThemeDefaults. On a cache miss the typography getter builds the vector, stores it
 * in this file's private variable and returns it, and later reads get the stored copy.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ThemeDefaults.VolumeDown: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.volumeDown

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val icon = ImageVector.Builder(
                    name = "VolumeDown",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // Clockwise outer contour. It has a right edge at x 15 from y 3 to 21,
                            // diagonals out to horizontal edges at y 7 and y 17, and a left edge
                            // at x 2 from y 8 to 16, with radius-1 corners.
                            moveTo(14.0f, 2.0f)
                            arcTo(1.0f, 1.0f, 270.0f, false, true, 15.0f, 3.0f)
                            lineTo(15.0f, 21.0f)
                            arcTo(1.0f, 1.0f, 0.0f, false, true, 14.0f, 22.0f)
                            lineTo(13.0f, 22.0f)
                            arcTo(1.0f, 1.0f, 90.012238f, false, true, 12.293f, 21.707f)
                            lineTo(7.586f, 17.0f)
                            lineTo(3.0f, 17.0f)
                            arcTo(1.0f, 1.0f, 90.014282f, false, true, 2.007f, 16.116f)
                            lineTo(2.0f, 16.0f)
                            lineTo(2.0f, 8.0f)
                            arcTo(1.0f, 1.0f, 180.0f, false, true, 3.0f, 7.0f)
                            lineTo(7.585f, 7.0f)
                            lineTo(12.293f, 2.293f)
                            arcTo(1.0f, 1.0f, 225.012039f, false, true, 12.868f, 2.009f)
                            lineTo(13.0f, 2.0f)
                            close()
                            // Counterclockwise inner contour that cancels the outer winding,
                            // leaving walls 2 units thick. Its left box spans x 4 to 8 and y 9 to
                            // 15, then diagonals run out to x 13 at y 4.415 and 19.585. The upper
                            // diagonals are y = 14.585 - x and y = 17.415 - x, which are 2.83
                            // apart vertically and 2.0 across.
                            moveTo(8.707f, 8.707f)
                            arcTo(1.0f, 1.0f, 44.991348f, false, true, 8.0f, 9.0f)
                            lineTo(4.0f, 9.0f)
                            lineTo(4.0f, 15.0f)
                            lineTo(8.0f, 15.0f)
                            curveTo(8.221f, 15.0f, 8.435f, 15.073f, 8.609f, 15.206f)
                            lineTo(8.707f, 15.293f)
                            lineTo(13.0f, 19.585f)
                            lineTo(13.0f, 4.415f)
                            close()
                            // Clockwise crescent between about x 18.4 and 21.3 and y 8.1 to 15.9.
                            // It overlaps no other contour, so its winding of +1 fills it.
                            moveTo(18.534f, 8.462f)
                            curveTo(18.924f, 8.072f, 19.567f, 8.068f, 19.881f, 8.522f)
                            curveTo(21.287f, 10.555f, 21.226f, 13.36f, 19.867f, 15.441f)
                            curveTo(19.563f, 15.906f, 18.913f, 15.917f, 18.52f, 15.524f)
                            curveTo(18.137f, 15.141f, 18.152f, 14.524f, 18.418f, 14.054f)
                            curveTo(19.122f, 12.81f, 19.074f, 11.208f, 18.374f, 9.941f)
                            curveTo(18.117f, 9.475f, 18.122f, 8.875f, 18.497f, 8.499f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        pathFillType = DefaultFillType
                    )
                }.build()
                // Cached so the builder runs again only if the cache is still empty.
                cachedIcon = icon
                return icon
            }
    }

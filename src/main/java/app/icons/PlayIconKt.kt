/*
 * Builds a 24 by 24 vector of a rounded triangular outline pointing right and returns it through a
 * ThemeProvider extension on ThemeDefaults. The first read of typography builds the vector and
 * stores it in this file's private cache, and later reads reuse it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Play: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.play

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val icon = ImageVector.Builder(
                    name = "Play",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // This path uses the even-odd rule, so a point inside both contours, such as
                    // (10, 12), crosses two boundaries and is left empty whatever direction each
                    // contour runs.
                    addPath(
                        pathData = PathBuilder().apply {
                            // Inner contour: a triangle with vertices near (7, 5.9), (7, 18.1) and
                            // (17.1, 12), each corner rounded with radius 1.
                            moveTo(8.581f, 5.073f)
                            arcTo(1f, 1f, 305.520935f, false, false, 7f, 5.886f)
                            lineTo(7f, 18.114f)
                            arcTo(1f, 1f, 179.948242f, false, false, 8.581f, 18.927f)
                            lineTo(17.141f, 12.814f)
                            arcTo(1f, 1f, 54.488605f, false, false, 17.141f, 11.186f)
                            close()
                            // Outer contour with its left edge at x 5 and a radius-3 arc at the
                            // right tip. The ring between the two contours is therefore about 2
                            // units wide, for example x 5 to 7 on the left.
                            moveTo(5.0f, 5.886f)
                            curveTo(5.0f, 3.446f, 7.758f, 2.026f, 9.744f, 3.446f)
                            lineTo(18.303f, 9.559f)
                            arcTo(3.0f, 3.0f, 305.544250f, false, true, 18.303f, 14.441f)
                            lineTo(9.743f, 20.555f)
                            curveTo(7.759f, 21.973f, 5.0f, 20.554f, 5.0f, 18.114f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color.Black),
                        fillAlpha = 1f,
                        pathFillType = PathFillType.EvenOdd
                    )
                }.build()
                // Caching here lets every later read skip the builder.
                cachedIcon = icon
                return icon
            }
    }

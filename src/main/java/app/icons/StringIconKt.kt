/*
 * Builds a 24 by 24 vector of a filled rounded rectangle with shapes cut out of it and a small
 * island filled back inside one cut. It is served through a ThemeProvider extension on
 * ThemeDefaults. The first read of typography builds the vector and caches it in this file's
 * private variable, and later reads return that copy. All subpaths share one nonzero fill, so
 * whether a region is a hole depends on the direction each contour runs.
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

val ThemeDefaults.String: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.string

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val icon = ImageVector.Builder(
                    name = "String",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // Clockwise outer rectangle, x 2 to 22 and y 5 to 19, with radius-2
                            // corners. Everything inside has winding +1.
                            moveTo(20.0f, 5.0f)
                            arcTo(2.0f, 2.0f, 270.0f, false, true, 22.0f, 7.0f)
                            lineTo(22.0f, 17.0f)
                            arcTo(2.0f, 2.0f, 0.0f, false, true, 20.0f, 19.0f)
                            lineTo(4.0f, 19.0f)
                            arcTo(2.0f, 2.0f, 90.0f, false, true, 2.0f, 17.0f)
                            lineTo(2.0f, 7.0f)
                            arcTo(2.0f, 2.0f, 180.0f, false, true, 4.0f, 5.0f)
                            close()
                            // Counterclockwise cut on the left: narrow at the top (x 6.41 to 9.59
                            // at y 7) and widening to two feet at y 17, with an edge at y 15
                            // between the feet. Radius-0.5 arcs round each corner, and winding
                            // inside drops to 0.
                            moveTo(6.41f, 7.0f)
                            arcTo(0.5f, 0.5f, 270.08f, false, false, 5.919f, 7.402f)
                            lineTo(4.119f, 16.402f)
                            arcTo(0.5f, 0.5f, 191.303162f, false, false, 4.609f, 17.0f)
                            lineTo(5.589f, 17.0f)
                            arcTo(0.5f, 0.5f, 90.079979f, false, false, 6.08f, 16.598f)
                            lineTo(6.4f, 15.0f)
                            lineTo(9.6f, 15.0f)
                            lineTo(9.919f, 16.598f)
                            arcTo(0.5f, 0.5f, 168.696869f, false, false, 10.409f, 17.0f)
                            lineTo(11.389f, 17.0f)
                            arcTo(0.5f, 0.5f, 89.965401f, false, false, 11.879f, 16.402f)
                            lineTo(10.08f, 7.402f)
                            arcTo(0.5f, 0.5f, 348.696869f, false, false, 9.59f, 7.0f)
                            close()
                            // Counterclockwise cut on the right, x 13 to 19.5. It has a bar along
                            // the top down to y 9, a diagonal from (17.197, 9) to (13.1, 14.505),
                            // and a bar along the bottom from y 15 to 17. Winding inside is 0.
                            moveTo(13.5f, 7.0f)
                            arcTo(0.5f, 0.5f, 270.0f, false, false, 13.0f, 7.5f)
                            lineTo(13.0f, 8.5f)
                            arcTo(0.5f, 0.5f, 180.0f, false, false, 13.5f, 9.0f)
                            lineTo(17.197f, 9.0f)
                            lineTo(13.1f, 14.505f)
                            arcTo(0.5f, 0.5f, 216.678512f, false, false, 13.001f, 14.804f)
                            lineTo(13.001f, 16.5f)
                            arcTo(0.5f, 0.5f, 180.0f, false, false, 13.501f, 17.0f)
                            lineTo(19.0f, 17.0f)
                            arcTo(0.5f, 0.5f, 90.0f, false, false, 19.5f, 16.5f)
                            lineTo(19.5f, 15.5f)
                            arcTo(0.5f, 0.5f, 0.0f, false, false, 19.0f, 15.0f)
                            lineTo(15.3f, 15.0f)
                            lineTo(19.401f, 9.495f)
                            arcTo(0.5f, 0.5f, 36.67851f, false, false, 19.5f, 9.196f)
                            lineTo(19.5f, 7.5f)
                            arcTo(0.5f, 0.5f, 0.0f, false, false, 19.0f, 7.0f)
                            close()
                            // Clockwise quad inside the left cut, x 6.8 to 9.2 at y 13 narrowing
                            // to 7.6 to 8.4 at y 9. A point such as (8, 11) lies in the rectangle,
                            // the cut and this quad, giving +1 - 1 + 1 = 1, so it is filled again.
                            moveTo(9.2f, 13.0f)
                            lineTo(6.8f, 13.0f)
                            lineTo(7.6f, 9.0f)
                            lineTo(8.4f, 9.0f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        pathFillType = DefaultFillType
                    )
                }.build()
                // Stored so the early return at the top of the getter serves every later read.
                cachedIcon = icon
                return icon
            }
    }

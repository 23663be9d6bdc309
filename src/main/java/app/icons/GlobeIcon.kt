/*
 * Provides a 24 by 24 black globe image through a ThemeProvider attached to ThemeDefaults, with
 * the ImageVector built on the first read of typography and reused from cachedImage. Six inner
 * regions bounded by cubics, 8.01-unit arcs and straight edges come first, followed by a full
 * radius-10 circle about (12, 12). The even-odd rule makes each inner region a hole. That leaves
 * the rim, the equator band from y 11 to 13, and curved meridian bands filled.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedImage: ImageVector? = null

public val ThemeDefaults.Globe: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.globe
        override val typography: ImageVector
            get() {
                if (cachedImage != null) {
                    return cachedImage!!
                } else {
                    cachedImage = ImageVector.Builder(
                        name = "Globe",
                        defaultWidth = 24.dp, defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f
                    ).apply {
                        // Under EvenOdd, every point inside an inner region lies within two
                        // boundaries, its own and the outer circle, so it is left empty. This
                        // holds regardless of the direction or order of the subpaths.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.EvenOdd
                        ) {
                            moveTo(15.334f, 19.263f)
                            curveTo(16.153f, 17.572f, 16.631f, 15.297f, 16.738f, 13.0f)
                            lineTo(19.93f, 13.0f)
                            // This positional arcTo follows the named order: radii, theta,
                            // isMoreThanHalf, isPositiveArc, end point. The point (19.93, 13) is
                            // 7.93 across and 1 down from the centre, about 7.99 away, on the
                            // arc's circle.
                            arcTo(8.01f, 8.01f, 7.2652264f, false, true, 15.334f, 19.263f)
                            moveTo(4.069f, 13.0f)
                            lineTo(7.262f, 13.0f)
                            curveTo(7.37f, 15.297f, 7.849f, 17.573f, 8.668f, 19.264f)
                            arcTo(8.01f, 8.01f, 114.70461f, false, true, 4.07f, 13.0f)
                            moveTo(8.67f, 4.736f)
                            curveTo(7.848f, 6.426f, 7.37f, 8.702f, 7.261f, 11.0f)
                            lineTo(4.07f, 11.0f)
                            arcTo(8.01f, 8.01f, 187.27167f, false, true, 8.67f, 4.736f)
                            // The top middle region runs from x 9.261 to 14.738 along y 11 and
                            // arches up to (12, 4).
                            moveTo(9.261f, 11.0f)
                            curveTo(9.465f, 6.697f, 10.952f, 4.0f, 12.0f, 4.0f)
                            curveTo(13.048f, 4.0f, 14.534f, 6.697f, 14.738f, 11.0f)
                            close()
                            moveTo(12.0f, 19.999f)
                            curveTo(10.953f, 19.999f, 9.465f, 17.303f, 9.261f, 12.999f)
                            lineTo(14.738f, 12.999f)
                            curveTo(14.533f, 17.303f, 13.048f, 19.999f, 12.0f, 19.999f)
                            moveTo(19.93f, 10.999f)
                            lineTo(16.737f, 10.999f)
                            curveTo(16.63f, 8.703f, 16.152f, 6.428f, 15.333f, 4.737f)
                            arcTo(8.01f, 8.01f, 294.7119f, false, true, 19.93f, 11.0f)
                            // The outer disc is four cubics from (12, 2) round to itself at radius
                            // 10. It is drawn last, but under even-odd the order has no effect.
                            moveTo(12.0f, 2.0f)
                            curveTo(6.485f, 2.0f, 2.0f, 6.487f, 2.0f, 12.0f)
                            curveTo(2.0f, 17.515f, 6.484f, 22.0f, 12.0f, 22.0f)
                            curveTo(17.514f, 22.0f, 22.0f, 17.515f, 22.0f, 12.0f)
                            curveTo(22.0f, 6.487f, 17.514f, 2.0f, 12.0f, 2.0f)
                        }
                    }.build()

                    return cachedImage!!
                }
            }
    }

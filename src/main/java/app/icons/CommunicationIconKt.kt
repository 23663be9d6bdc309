/*
 * Exposes the provider for IconIds.communicationIcon, creating its 24 by 24 vector once on the
 * first typography read. It keeps the vector in communicationVector, so every provider returned by
 * ThemeDefaults.Communication shares it. The single path draws a clockwise outer silhouette, two
 * counter-clockwise inner contours that become holes under NonZero, and three clockwise dots.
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
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

public val ThemeDefaults.Communication: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.communicationIcon

        override val typography: ImageVector
            get() {
                // Reading into a local gives a value that can be smart-cast to non-null, which the
                // top-level var cannot be.
                var vector = communicationVector
                if (vector == null) {
                    vector = ImageVector.Builder(
                        name = "Communication",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        // The fill is opaque black and stroke is null, so only the fill is drawn.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            stroke = null,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // The outer contour is built from radius-8 arcs around (9, 9) and (15,
                            // 14), joined by two tabs with radius-2 rounded tips ending at
                            // (20.257, 21.857) and (1.144, 14.257); for example, (22.173, 17.546)
                            // lies sqrt(7.173² + 3.546²) ≈ 8 from (15, 14).
                            moveTo(9.0f, 1.0f)
                            arcTo(8.0f, 8.0f, 269.99838f, false, true, 16.47f, 6.136f)
                            arcTo(8.0f, 8.0f, 280.57544f, false, true, 22.173f, 17.546f)
                            lineTo(22.857f, 19.256f)
                            arcTo(2.0f, 2.0f, 338.1482f, false, true, 20.257f, 21.857f)
                            lineTo(18.546f, 21.173f)
                            arcTo(8.001f, 8.001f, 63.69544f, false, true, 7.529f, 16.863f)
                            arcTo(8.0f, 8.0f, 100.53834f, false, true, 5.454f, 16.173f)
                            lineTo(3.744f, 16.857f)
                            arcTo(2.0f, 2.0f, 68.184944f, false, true, 1.144f, 14.257f)
                            lineTo(1.827f, 12.546f)
                            arcTo(8.0f, 8.0f, 153.68857f, false, true, 9.0f, 1.0f)

                            // This first hole has radius-6 arcs around (15, 14) and a pointed
                            // corner at (21, 20). Because it runs opposite to the outer contour,
                            // its winding is 0.
                            moveTo(15.0f, 8.0f)
                            arcTo(6.0f, 6.0f, 269.99442f, false, false, 9.084f, 14.997f)
                            lineTo(9.134f, 15.259f)
                            arcTo(5.996f, 5.996f, 167.94803f, false, false, 18.386f, 18.954f)
                            lineTo(21.0f, 20.0f)
                            lineTo(19.954f, 17.386f)
                            arcTo(6.001f, 6.001f, 34.33792f, false, false, 15.0f, 8.0f)

                            // The second hole has radius 6 around (9, 9) with its corner at (3,
                            // 15). Its edge from (7.029, 14.668) to (14.216, 6.038) follows the
                            // radius-8 circle around (15, 14), two units outside the first hole's
                            // radius-6 arcs, which leaves a 2-wide filled band between the holes.
                            moveTo(9.0f, 3.0f)
                            arcTo(6.0f, 6.0f, 270.00687f, false, false, 4.046f, 12.386f)
                            lineTo(3.0f, 15.0f)
                            lineTo(5.614f, 13.954f)
                            curveTo(6.048f, 14.251f, 6.524f, 14.492f, 7.029f, 14.668f)
                            arcTo(8.0f, 8.0f, 175.20586f, false, true, 14.216f, 6.038f)
                            arcTo(5.99f, 5.99f, 330.47382f, false, false, 9.0f, 3.0f)

                            // These are three clockwise radius-1 circles centred at (12, 14), (15,
                            // 14) and (18, 14). They lie inside the first hole, so their winding
                            // returns to 1 and they are painted.
                            moveTo(12.0f, 13.0f)
                            arcTo(1.0f, 1.0f, 270.0f, true, true, 12.0f, 15.0f)
                            arcTo(1.0f, 1.0f, 90.0f, false, true, 12.0f, 13.0f)

                            moveTo(15.0f, 13.0f)
                            arcTo(1.0f, 1.0f, 270.0f, true, true, 15.0f, 15.0f)
                            arcTo(1.0f, 1.0f, 90.0f, false, true, 15.0f, 13.0f)

                            moveTo(18.0f, 13.0f)
                            arcTo(1.0f, 1.0f, 270.0f, true, true, 18.0f, 15.0f)
                            arcTo(1.0f, 1.0f, 90.0f, false, true, 18.0f, 13.0f)
                        }
                    }.build()
                    // The vector is assigned only after build() returns, so an exception leaves
                    // the cache empty for a retry on the next read.
                    communicationVector = vector
                }
                return vector
            }
    }

// Built on first use and cached for later calls.
private var communicationVector: ImageVector? = null

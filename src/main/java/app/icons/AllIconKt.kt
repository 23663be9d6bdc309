/*
 * Supplies the provider for IconIds.allIcon, whose typography is a 24 by 24 vector made once and
 * then served from the file-level allVector. Each access to ThemeDefaults.All yields a fresh
 * provider object, yet all of them return the same cached ImageVector. The single path draws a
 * rounded rectangle and cuts three outlines out of it. The outer contour runs clockwise on screen
 * and each cut-out contour runs counter-clockwise, so under the NonZero rule the windings cancel
 * to zero there and those areas stay empty.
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

public val ThemeDefaults.All: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.allIcon

        override val typography: ImageVector
            get() {
                // Reading the var into a local lets the null check smart-cast, which a mutable
                // top-level property does not allow.
                var vector = allVector
                if (vector == null) {
                    // With a 24-unit viewport drawn at 24dp, path coordinates map one to one onto
                    // dp at the default size.
                    vector = ImageVector.Builder(
                        name = "All",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        // The fill is opaque black with no stroke, so the stroke settings have no
                        // visible effect.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            stroke = null,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // The outer contour is a 20 by 14 rectangle from (2, 5) to (22, 19)
                            // with radius-2 corners, traced clockwise. Each arcTo has equal radii,
                            // so the rotation angles (270, 0, 90, 180) change nothing, and
                            // isPositiveArc true makes each corner bulge outward.
                            moveTo(20.0f, 5.0f)
                            arcTo(2.0f, 2.0f, 270.0f, false, true, 22.0f, 7.0f)
                            lineTo(22.0f, 17.0f)
                            arcTo(2.0f, 2.0f, 0.0f, false, true, 20.0f, 19.0f)
                            lineTo(4.0f, 19.0f)
                            arcTo(2.0f, 2.0f, 90.0f, false, true, 2.0f, 17.0f)
                            lineTo(2.0f, 7.0f)
                            arcTo(2.0f, 2.0f, 180.0f, false, true, 4.0f, 5.0f)
                            close()

                            // This counter-clockwise outline spans x 4 to 10 and y 7 to 17 and
                            // gives winding 0 inside it. Its bottom edge rises from 17 to 14
                            // between x 6 and 8, splitting it into two legs that join above y 14.
                            moveTo(6.0f, 7.0f)
                            arcTo(2.0f, 2.0f, 270.0f, false, false, 4.0f, 9.0f)
                            lineTo(4.0f, 16.5f)
                            arcTo(0.5f, 0.5f, 180.0f, false, false, 4.5f, 17.0f)
                            lineTo(5.5f, 17.0f)
                            arcTo(0.5f, 0.5f, 90.0f, false, false, 6.0f, 16.5f)
                            lineTo(6.0f, 14.0f)
                            lineTo(8.0f, 14.0f)
                            lineTo(8.0f, 16.5f)
                            arcTo(0.5f, 0.5f, 180.0f, false, false, 8.5f, 17.0f)
                            lineTo(9.5f, 17.0f)
                            arcTo(0.5f, 0.5f, 90.0f, false, false, 10.0f, 16.5f)
                            lineTo(10.0f, 9.0f)
                            arcTo(2.0f, 2.0f, 0.0f, false, false, 8.0f, 7.0f)
                            close()

                            // This counter-clockwise L has a 2-wide upright from x 11 to 13
                            // between y 7 and 15, plus a foot out to x 15 between y 15 and 17,
                            // with 0.5-radius rounded corners.
                            moveTo(11.5f, 7.0f)
                            arcTo(0.5f, 0.5f, 270.0f, false, false, 11.0f, 7.5f)
                            lineTo(11.0f, 16.5f)
                            arcTo(0.5f, 0.5f, 180.0f, false, false, 11.5f, 17.0f)
                            lineTo(14.5f, 17.0f)
                            arcTo(0.5f, 0.5f, 90.0f, false, false, 15.0f, 16.5f)
                            lineTo(15.0f, 15.5f)
                            arcTo(0.5f, 0.5f, 0.0f, false, false, 14.5f, 15.0f)
                            lineTo(13.0f, 15.0f)
                            lineTo(13.0f, 7.5f)
                            arcTo(0.5f, 0.5f, 0.0f, false, false, 12.5f, 7.0f)
                            close()

                            // This is the same L shifted 5 units right to x 16 to 20, also
                            // counter-clockwise, so it is cut out as well.
                            moveTo(16.5f, 7.0f)
                            arcTo(0.5f, 0.5f, 270.0f, false, false, 16.0f, 7.5f)
                            lineTo(16.0f, 16.5f)
                            arcTo(0.5f, 0.5f, 180.0f, false, false, 16.5f, 17.0f)
                            lineTo(19.5f, 17.0f)
                            arcTo(0.5f, 0.5f, 90.0f, false, false, 20.0f, 16.5f)
                            lineTo(20.0f, 15.5f)
                            arcTo(0.5f, 0.5f, 0.0f, false, false, 19.5f, 15.0f)
                            lineTo(18.0f, 15.0f)
                            lineTo(18.0f, 7.5f)
                            arcTo(0.5f, 0.5f, 0.0f, false, false, 17.5f, 7.0f)
                            close()

                            // This clockwise box, x 6 to 8 and y 9 to 12 with rounded top corners,
                            // sits inside the arched outline. Its winding sums to +1 for the
                            // rectangle, -1 for the arch and +1 here, a total of 1, so this area
                            // is painted again.
                            moveTo(7.5f, 9.0f)
                            arcTo(0.5f, 0.5f, 270.0f, false, true, 8.0f, 9.5f)
                            lineTo(8.0f, 12.0f)
                            lineTo(6.0f, 12.0f)
                            lineTo(6.0f, 9.5f)
                            arcTo(0.5f, 0.5f, 180.0f, false, true, 6.5f, 9.0f)
                            close()
                        }
                    }.build()
                    // The cache is set only once build() has returned, so a throw during building
                    // leaves allVector null.
                    allVector = vector
                }
                return vector
            }
    }

// Built on first use and cached for later calls.
private var allVector: ImageVector? = null

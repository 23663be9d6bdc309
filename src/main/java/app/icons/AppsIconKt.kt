/*
 * Builds a 24 by 24 vector of four square frames in a two by two grid and serves it through a
 * ThemeProvider extension on ThemeDefaults. The built ImageVector is cached in this file's private
 * variable on the first read of typography. Each frame is a clockwise rounded square paired with
 * an inner square traced the other way, and the default nonzero fill turns that inner square into
 * a hole. Subpaths run bottom-left and bottom-right squares, then their holes, then the top row in
 * the same order.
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

val ThemeDefaults.Apps: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.apps

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                // The viewport matches the 24 dp default, so the coordinates below map one to one
                // onto dp at default size.
                val icon = ImageVector.Builder(
                    name = "Apps",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // Bottom-left square, x 3 to 11 and y 13 to 21, with radius-1 corners.
                            // The grid leaves a 2-unit gap between squares, at x 11 to 13 and y 11
                            // to 13.
                            moveTo(10.0f, 13.0f)
                            arcTo(1.0f, 1.0f, 270.0f, false, true, 11.0f, 14.0f)
                            lineTo(11.0f, 20.0f)
                            arcTo(1.0f, 1.0f, 0.0f, false, true, 10.0f, 21.0f)
                            lineTo(4.0f, 21.0f)
                            arcTo(1.0f, 1.0f, 90.0f, false, true, 3.0f, 20.0f)
                            lineTo(3.0f, 14.0f)
                            arcTo(1.0f, 1.0f, 180.0f, false, true, 4.0f, 13.0f)
                            close()
                            // Bottom-right square, the same shape shifted right by 10 units to x
                            // 13 to 21.
                            moveTo(20.0f, 13.0f)
                            arcTo(1.0f, 1.0f, 270.0f, false, true, 21.0f, 14.0f)
                            lineTo(21.0f, 20.0f)
                            arcTo(1.0f, 1.0f, 0.0f, false, true, 20.0f, 21.0f)
                            lineTo(14.0f, 21.0f)
                            arcTo(1.0f, 1.0f, 90.0f, false, true, 13.0f, 20.0f)
                            lineTo(13.0f, 14.0f)
                            arcTo(1.0f, 1.0f, 180.0f, false, true, 14.0f, 13.0f)
                            close()
                            // Hole for the bottom-left square, x 5 to 9 and y 15 to 19, traced
                            // counterclockwise. A point such as (7, 17) gets +1 from its square
                            // and -1 here, so it is empty. A point such as (4, 17) gets only +1
                            // and is filled, which gives walls 2 units thick.
                            moveTo(5.0f, 19.0f)
                            lineTo(9.0f, 19.0f)
                            lineTo(9.0f, 15.0f)
                            lineTo(5.0f, 15.0f)
                            close()
                            // Hole for the bottom-right square. Each hole depends only on lying
                            // inside its own square, so the order of subpaths does not change the
                            // nonzero result.
                            moveTo(15.0f, 19.0f)
                            lineTo(19.0f, 19.0f)
                            lineTo(19.0f, 15.0f)
                            lineTo(15.0f, 15.0f)
                            close()
                            // The top row repeats the bottom row shifted up by 10 units, starting
                            // with the top-left square at y 3 to 11.
                            moveTo(10.0f, 3.0f)
                            arcTo(1.0f, 1.0f, 270.0f, false, true, 11.0f, 4.0f)
                            lineTo(11.0f, 10.0f)
                            arcTo(1.0f, 1.0f, 0.0f, false, true, 10.0f, 11.0f)
                            lineTo(4.0f, 11.0f)
                            arcTo(1.0f, 1.0f, 90.0f, false, true, 3.0f, 10.0f)
                            lineTo(3.0f, 4.0f)
                            arcTo(1.0f, 1.0f, 180.0f, false, true, 4.0f, 3.0f)
                            close()
                            moveTo(20.0f, 3.0f)
                            arcTo(1.0f, 1.0f, 270.0f, false, true, 21.0f, 4.0f)
                            lineTo(21.0f, 10.0f)
                            arcTo(1.0f, 1.0f, 0.0f, false, true, 20.0f, 11.0f)
                            lineTo(14.0f, 11.0f)
                            arcTo(1.0f, 1.0f, 90.0f, false, true, 13.0f, 10.0f)
                            lineTo(13.0f, 4.0f)
                            arcTo(1.0f, 1.0f, 180.0f, false, true, 14.0f, 3.0f)
                            close()
                            // Holes for the top row, x 5 to 9 and 15 to 19 at y 5 to 9, again
                            // counterclockwise.
                            moveTo(5.0f, 9.0f)
                            lineTo(9.0f, 9.0f)
                            lineTo(9.0f, 5.0f)
                            lineTo(5.0f, 5.0f)
                            close()
                            moveTo(15.0f, 9.0f)
                            lineTo(19.0f, 9.0f)
                            lineTo(19.0f, 5.0f)
                            lineTo(15.0f, 5.0f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        pathFillType = DefaultFillType
                    )
                }.build()
                // Once stored, every later read returns from the cache check at the top of the
                // getter.
                cachedIcon = icon
                return icon
            }
    }

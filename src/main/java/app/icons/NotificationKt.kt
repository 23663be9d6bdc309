/*
 * Builds a 24-by-24 outlined bell as a Compose vector and exposes it through a ThemeProvider
 * tagged ResourceIds.notification. The vector is built on the first typography read and served
 * from the cache afterwards. One filled path carries three contours, and their windings under
 * NonZero leave only a 2-unit-wide outline of bell and clapper filled.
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

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.createNotificationIcon(): ThemeProvider = object : ThemeProvider {
    override val styleId: Int = ResourceIds.notification

    override val typography: ImageVector
        get() {
            cachedIcon?.let { return it }

            return ImageVector.Builder(
                name = "Notification",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.NonZero,
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // Clapper hole: a half disc of radius 2 centred at (12, 18), traced
                    // counterclockwise on screen and closed along y 18.
                    moveTo(10.002f, 18.0f)
                    arcTo(2.0f, 2.0f, 180.0f, true, false, 14.002f, 18.0f)
                    close()
                    // Body hole: from the top at (12, 4) down the left flank to the rim at y 16,
                    // across to x 19.2 and back up. It is also counterclockwise, so it cancels the
                    // outer contour's winding.
                    moveTo(12.002f, 4.0f)
                    arcTo(4.144f, 4.144f, 270.0f, false, false, 7.858f, 8.144f)
                    curveTo(7.858f, 10.072f, 7.316f, 11.963f, 6.297f, 13.602f)
                    lineTo(4.803f, 16.0f)
                    lineTo(19.2f, 16.0f)
                    lineTo(17.706f, 13.602f)
                    arcTo(10.33f, 10.33f, 148.10129f, false, true, 16.146f, 8.144f)
                    arcTo(4.145f, 4.145f, 359.98618f, false, false, 12.002f, 4.0f)
                    // Outer contour, clockwise on screen. A radius-4 lower half-circle around (12,
                    // 18) forms the clapper's outside, 2 units beyond the radius-2 hole. It then
                    // runs to the left foot at (3.181, 18), up the flank and over a radius-6.145
                    // top at y 2, 2 units above the inner top at y 4.
                    moveTo(16.002f, 18.0f)
                    arcTo(4.0f, 4.0f, 0.0f, true, true, 8.002f, 18.0f)
                    lineTo(3.181f, 18.0f)
                    arcTo(1.1f, 1.1f, 90.14559f, false, true, 2.251f, 16.317f)
                    lineTo(4.599f, 12.545f)
                    arcTo(8.34f, 8.34f, 31.89253f, false, false, 5.858f, 8.144f)
                    arcTo(6.145f, 6.145f, 180.0f, false, true, 18.148f, 8.144f)
                    curveTo(18.147f, 9.699f, 18.583f, 11.224f, 19.405f, 12.544f)
                    lineTo(21.757f, 16.32f)
                    arcTo(1.1f, 1.1f, 328.17862f, false, true, 20.822f, 18.0f)
                    // close() draws the base from (20.822, 18) back to (16.002, 18), ending the
                    // outer contour.
                    close()
                }
            }.build()
                .also { cachedIcon = it }
        }
}

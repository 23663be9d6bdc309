/*
 * Supplies a hooked-arrow icon for ThemeDefaults.ArrowHookLeftUp. The ImageVector is built on the
 * first typography read and then returned from cachedIcon. A single contour is filled with the
 * even-odd rule.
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

/**
 * Null until the first build; written only by the getter below.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.ArrowHookLeftUp: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.arrowHookLeftUp

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val newIcon = ImageVector.Builder(
                    name = "ArrowHookLeftUp",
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
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // The shaft runs between y 8 and 10. The two head strokes meet in a
                        // radius-1.5 rounded tip at the left, near x 2. Each stroke end is a
                        // radius-1 cap whose endpoints are 2 apart.
                        moveTo(14.5f, 8f)
                        lineTo(5.207f, 8f)
                        lineTo(8.473f, 4.733f)
                        arcTo(1f, 1f, 42.62621f, false, false, 7.06f, 3.32f)
                        lineTo(2.44f, 7.94f)
                        arcTo(1.5f, 1.5f, 225.01836f, false, false, 2.44f, 10.062f)
                        lineTo(7.06f, 14.682f)
                        arcTo(1f, 1f, 134.97975f, false, false, 8.474f, 13.267f)
                        lineTo(5.207f, 10f)
                        lineTo(14.5f, 10f)
                        // The hook is two cubic quarter-circle approximations around (14.5, 14.5):
                        // inner radius 4.5 down to y 19, and outer radius 6.5 from y 21 back up to
                        // y 8. That makes the bend 2 units thick, like the shaft. Control points
                        // sit about 0.55 of the radius out, e.g. 14.5 + 2.481 = 16.981.
                        curveTo(16.981f, 10f, 19f, 12.02f, 19f, 14.5f)
                        curveTo(19f, 16.98f, 16.981f, 19f, 14.5f, 19f)
                        lineTo(11f, 19f)
                        // Half-circle cap: (11, 19) and (11, 21) are a full diameter apart.
                        arcTo(1f, 1f, 270f, true, false, 11f, 21f)
                        lineTo(14.5f, 21f)
                        curveTo(18.084f, 21f, 21f, 18.084f, 21f, 14.5f)
                        curveTo(21f, 10.916f, 18.084f, 8f, 14.5f, 8f)
                    }
                }.build()

                cachedIcon = newIcon
                return newIcon
            }
    }

/*
 * Supplies a ThemeProvider whose typography is a crescent-shaped outline, drawn as two loops
 * filled with EvenOdd in a 24 by 24 viewport. The vector is built on the first typography read and
 * reused through the file-level cache.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until typography is first read.
 */
private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.Moon: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.moon
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                return ImageVector.Builder(
                    name = "Moon",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                // Under EvenOdd, any area covered by both loops is left unfilled whatever their
                // direction. Where the second loop lies within the first, it is cut out and leaves
                // a band.
                addPath(
                    pathData = PathData {
                        moveTo(9.778f, 2.899f)
                        arcTo(1.56f, 1.56f, 319.39035f, false, true, 10.038f, 4.504f)
                        // isPositiveArc is false here while the neighbouring arcs use true, so
                        // this arc bends the other way and forms the concave inner edge.
                        arcTo(7.255f, 7.255f, 202.20827f, false, false, 19.497f, 13.963f)
                        arcTo(1.56f, 1.56f, 247.78911f, false, true, 21.101f, 14.222f)
                        curveTo(21.531f, 14.592f, 21.783f, 15.246f, 21.491f, 15.912f)
                        arcTo(10.17f, 10.17f, 23.664257f, false, true, 12.171f, 22f)
                        curveTo(6.554f, 22f, 2f, 17.446f, 2f, 11.828f)
                        curveTo(2f, 7.661f, 4.505f, 4.082f, 8.087f, 2.51f)
                        // This arc ends exactly on the start point (9.778, 2.899), so the first
                        // loop closes without close(). Filling would close it in any case.
                        arcTo(1.444f, 1.444f, 246.02641f, false, true, 9.778f, 2.899f)
                        moveTo(7.796f, 4.925f)
                        arcTo(8.172f, 8.172f, 237.5687f, true, false, 19.076f, 16.205f)
                        arcTo(9.255f, 9.255f, 75.4782f, false, true, 7.796f, 4.925f)
                    },
                    fill = androidx.compose.ui.graphics.SolidColor(Color(0xff000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                )
                }.build().also { cachedIcon = it }
            }
    }

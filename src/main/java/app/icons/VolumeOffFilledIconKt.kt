/*
 * Supplies a ThemeProvider whose typography is a black 24 by 24 vector made of two subpaths. The
 * first is a lower body whose upper-left edge is cut at 45 degrees. The second combines the upper
 * part of the body with a rounded diagonal bar running from top left to bottom right. The vector
 * is built once and kept in the file-level cache, which every provider from the extension property
 * reads.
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
 * Null until the first typography read; after that it holds the vector that every provider
 * returns.
 */
private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.VolumeOffFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.volumeOffFilled
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                return ImageVector.Builder(
                    name = "VolumeOffFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                addPath(
                    pathData = PathData {
                        // The edge from (4.88, 7) to (15, 17.121) rises about 10.12 on both axes,
                        // so it runs at 45 degrees, parallel to the bar in the second subpath.
                        moveTo(4.88f, 7f)
                        lineTo(15f, 17.121f)
                        lineTo(15f, 21f)
                        arcTo(1f, 1f, 0f, false, true, 14f, 22f)
                        lineTo(13f, 22f)
                        arcTo(1f, 1f, 90.01224f, false, true, 12.293f, 21.707f)
                        lineTo(7.586f, 17f)
                        lineTo(3f, 17f)
                        arcTo(1f, 1f, 90f, false, true, 2f, 16f)
                        lineTo(2f, 8f)
                        arcTo(1f, 1f, 180f, false, true, 3f, 7f)
                        close()
                        moveTo(14f, 2f)
                        arcTo(1f, 1f, 270f, false, true, 15f, 3f)
                        lineTo(15f, 12.879f)
                        lineTo(21.546f, 19.425f)
                        // The chord from (21.546, 19.425) to (20.132, 20.839) is about 2, twice
                        // the radius, so this arc is a half circle that caps the bar's lower end.
                        // The arc after it caps the upper end the same way.
                        arcTo(1f, 1f, 315.99576f, false, true, 20.132f, 20.839f)
                        lineTo(3.162f, 3.869f)
                        arcTo(1f, 1f, 135.9544f, false, true, 4.575f, 2.454f)
                        lineTo(8.354f, 6.234f)
                        lineTo(12.294f, 2.293f)
                        // This cubic curve rounds the corner into the top edge before close()
                        // returns to (14, 2).
                        curveTo(12.48f, 2.106f, 12.734f, 2f, 13f, 2f)
                        close()
                    },
                    fill = androidx.compose.ui.graphics.SolidColor(Color(0xff000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                )
                }.build().also { cachedIcon = it }
            }
    }

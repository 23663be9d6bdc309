/*
 * Supplies a ThemeProvider whose typography is drawn in black as two subpaths. The first is a
 * downward arrow: a shaft with a rounded top and two arms meeting at a rounded point. The second
 * is a separate horizontal bar with rounded ends beneath it. The first typography read builds the
 * vector and stores it in the file-level cache for later reads and other providers.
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
 * Null before the first build.
 */
private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.Download: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.download
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                return ImageVector.Builder(
                    name = "Download",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                addPath(
                    pathData = PathData {
                        moveTo(11f, 4f)
                        // A radius of 1 over a chord of 2, from x 11 to x 13, gives a half circle
                        // that rounds the top of the 2-unit-wide shaft.
                        arcTo(1f, 1f, 180f, true, true, 13f, 4f)
                        lineTo(13f, 13.586f)
                        lineTo(16.793f, 9.793f)
                        arcTo(1f, 1f, 224.00426f, true, true, 18.207f, 11.207f)
                        lineTo(12.707f, 16.707f)
                        // This radius-1 arc over a chord of about 1.41 rounds the arrow's tip,
                        // which reaches y 17.
                        arcTo(1f, 1f, 45.00865f, false, true, 11.293f, 16.707f)
                        lineTo(5.793f, 11.207f)
                        arcTo(1f, 1f, 135.99574f, false, true, 7.207f, 9.793f)
                        lineTo(11f, 13.586f)
                        close()
                        // The bar spans y 20 to 22, below the arrow's tip. The two subpaths never
                        // overlap, so their winding directions don't affect the NonZero fill.
                        moveTo(5f, 20f)
                        arcTo(1f, 1f, 270f, true, false, 5f, 22f)
                        lineTo(19f, 22f)
                        arcTo(1f, 1f, 90f, true, false, 19f, 20f)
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

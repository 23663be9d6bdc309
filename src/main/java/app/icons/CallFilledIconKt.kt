/*
 * Supplies a ThemeProvider whose typography is one black outline drawn entirely with cubic curves
 * in a 24 by 24 viewport. The outline is mirror-symmetric about the line x + y = 24. Within
 * rounding, (4.7, 4.455) maps to (19.55, 19.304) and (9.865, 7.037) maps to (16.967, 14.139). The
 * first typography read builds the vector, and the file-level cache supplies it after that.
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
 * Starts null and is set once the builder finishes.
 */
private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.CallFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.callFilled
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                return ImageVector.Builder(
                    name = "CallFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                addPath(
                    pathData = PathData {
                        // The path has no close(). The last curve ends back on this start point,
                        // and filling treats the outline as closed, so no gap appears.
                        moveTo(4.7f, 4.455f)
                        // The point (8.25, 15.753) lies on the symmetry axis, where the first half
                        // of the outline hands over to its mirror image.
                        curveTo(3.086f, 6.069f, 3.086f, 10.588f, 8.25f, 15.753f)
                        curveTo(13.416f, 20.918f, 17.935f, 20.918f, 19.55f, 19.304f)
                        curveTo(20.518f, 18.336f, 20.78f, 16.92f, 20.195f, 16.076f)
                        curveTo(19.678f, 15.301f, 18.221f, 14.139f, 16.967f, 14.139f)
                        curveTo(15.676f, 14.139f, 14.693f, 15.766f, 14.062f, 15.753f)
                        curveTo(13.43f, 15.741f, 11.786f, 15.046f, 10.372f, 13.632f)
                        curveTo(8.958f, 12.218f, 8.263f, 10.574f, 8.251f, 9.942f)
                        curveTo(8.238f, 9.311f, 9.865f, 8.329f, 9.865f, 7.037f)
                        curveTo(9.865f, 5.783f, 8.703f, 4.326f, 7.928f, 3.809f)
                        curveTo(7.084f, 3.224f, 5.668f, 3.486f, 4.7f, 4.455f)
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

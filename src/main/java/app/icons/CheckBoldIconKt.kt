/*
 * Supplies a ThemeProvider whose typography is a bold check mark: two 45-degree arms with rounded
 * free ends that meet at a rounded bottom point. It is one closed outline filled with EvenOdd. The
 * vector is built on the first typography read and served from the file-level cache after that.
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
 * Shared cache for all providers from this file; null until the first build.
 */
private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.CheckBold: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.checkBold
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                return ImageVector.Builder(
                    name = "CheckBold",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                addPath(
                    pathData = PathData {
                        moveTo(10f, 14.063f)
                        lineTo(17.071f, 6.993f)
                        // The chord from (17.071, 6.993) to (19.192, 9.113) is about 3, twice the
                        // 1.5 radius, so this half circle caps an arm 3 units thick.
                        arcTo(1.5f, 1.5f, 223.39307f, true, true, 19.192f, 9.113f)
                        lineTo(10.463f, 17.843f)
                        // A small radius-0.655 arc over a chord of 0.926 softens the bottom vertex
                        // where the two arms meet.
                        arcTo(0.655f, 0.655f, 45.019165f, false, true, 9.537f, 17.843f)
                        lineTo(4.807f, 13.113f)
                        arcTo(1.5f, 1.5f, 134.03163f, true, true, 6.929f, 10.993f)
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
                    pathFillType = PathFillType.EvenOdd,
                )
                }.build().also { cachedIcon = it }
            }
    }

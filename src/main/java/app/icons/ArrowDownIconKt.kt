/*
 * Supplies a ThemeProvider whose typography is one closed, black-filled outline in a 24 by 24
 * viewport: a vertical shaft with a rounded top and two slanted arms that meet at a rounded bottom
 * point. The built vector is cached at file level and reused by every provider.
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

private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.ArrowDown: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.arrowDown
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                return ImageVector.Builder(
                    name = "ArrowDown",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                addPath(
                    pathData = PathData {
                        moveTo(10.986f, 20.773f)
                        // A radius-1.5 arc over a chord of about 2.06 gives a short arc that
                        // rounds the bottom point instead of leaving a sharp vertex.
                        arcTo(1.5f, 1.5f, 133.23561f, false, false, 13.041f, 20.773f)
                        lineTo(20.698f, 13.577f)
                        // The chord from (20.698, 13.577) to (19.329, 12.12) is about 2, the
                        // diameter, so this half circle caps the right arm. The arc ending at
                        // (3.329, 13.577) caps the left arm the same way.
                        arcTo(1f, 1f, 48.35027f, true, false, 19.329f, 12.12f)
                        lineTo(12.996f, 18.07f)
                        // A lineTo comes just before this, so there is no earlier control point to
                        // mirror. The first control point is therefore the current point, and the
                        // curve eases from the arm's inner edge into the shaft.
                        reflectiveCurveTo(13f, 18.036f, 13f, 18f)
                        lineTo(13f, 4f)
                        arcTo(1f, 1f, 0f, false, false, 11f, 4f)
                        lineTo(11f, 18f)
                        lineTo(11.002f, 18.044f)
                        lineTo(4.698f, 12.12f)
                        arcTo(1f, 1f, 314.7831f, true, false, 3.329f, 13.577f)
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

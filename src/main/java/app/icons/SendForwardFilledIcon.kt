/*
 * Exposes the SendForwardFilled ThemeProvider on ThemeDefaults with IconIds.sendForwardFilled and
 * a 24 by 24 vector: one outline with rounded corners and a narrow slit cut in from its lower-left
 * edge. The vector is built on the first typography read and held in the file-private cachedIcon
 * for every later read.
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

val ThemeDefaults.SendForwardFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.sendForwardFilled

        override val typography: ImageVector
            get() {
                // This path uses EvenOdd fill, unlike the other icons. Any region enclosed an even
                // number of times, including overlaps from subpaths added later, would render
                // empty.
                return cachedIcon ?: ImageVector.Builder(
                    name = "SendForwardFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).path(fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outline starts on the top edge at y 5.01. The radius 1 arc at the left
                    // rounds the corner down to (2.199, 6.703).
                    moveTo(20.919f, 5.01f)
                    lineTo(2.919f, 5.01f)
                    arcTo(1.0f, 1.0f, 269.94632f, false, false, 2.199f, 6.703f)
                    lineTo(7.748f, 12.476f)
                    // These two points are about 0.7 apart. Together with the lines into and out
                    // of them, they form a thin slit, so the body becomes two lobes joined only to
                    // the right of the slit's tip.
                    lineTo(17.718f, 7.455f)
                    lineTo(18.068f, 8.062f)
                    lineTo(8.745f, 14.21f)
                    lineTo(10.921f, 21.931f)
                    // The radius 0.998 arc rounds the bottom tip, and the cubic eases into the
                    // long right edge that rises to (21.785, 6.51).
                    arcTo(0.998f, 0.998f, 164.4354f, false, false, 12.384f, 22.526f)
                    curveTo(12.533f, 22.44f, 12.66f, 22.316f, 12.75f, 22.16f)
                    lineTo(21.785f, 6.51f)
                    // The endpoints are about 1.73 apart, under the diameter of 2, so this minor
                    // arc rounds the right corner and lands on the start point.
                    arcTo(1.0f, 1.0f, 30.0f, false, false, 20.919f, 5.01f)
                }.build().also {
                    cachedIcon = it
                }
            }
    }

private var cachedIcon: ImageVector? = null

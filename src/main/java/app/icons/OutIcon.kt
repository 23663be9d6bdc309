/*
 * Exposes the Out ThemeProvider on ThemeDefaults with IconIds.out and a 24 by 24 vector made of
 * two closed outlines: a right-pointing arrow along y 12 and an open bracket down the left side.
 * Both outlines sit in one NonZero path without overlapping. The finished vector is cached in the
 * file-private cachedIcon after the first typography read.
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

val ThemeDefaults.Out: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.out

        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "Out",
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
                    pathFillType = PathFillType.NonZero
                ) {
                    // The arrow is one outline: the lower chevron arm, a rounded tip, the upper
                    // arm, then the shaft. Each arm end is a radius 1 arc between points 2 apart,
                    // so it is a half circle.
                    moveTo(18.793f, 13.0f)
                    lineTo(16.379f, 15.414f)
                    arcTo(1.0f, 1.0f, 224.00426f, false, false, 17.793f, 16.828f)
                    lineTo(21.561f, 13.06f)
                    // The tip arc joins points about 2.12 apart, less than its diameter of 3, so a
                    // small arc just rounds the point at x 21.561.
                    arcTo(1.5f, 1.5f, 44.99135f, false, false, 21.561f, 10.939f)
                    lineTo(17.793f, 7.171f)
                    arcTo(1.0f, 1.0f, 315.99576f, true, false, 16.379f, 8.585f)
                    lineTo(18.794f, 11.0f)
                    // The shaft is 2 units tall, from y 11 to 13, and its left end at x 9 is a
                    // half-circle cap. Close draws the shaft's lower edge back to (18.793, 13).
                    lineTo(9.0f, 11.0f)
                    arcTo(1.0f, 1.0f, 270.0f, true, false, 9.0f, 13.0f)
                    close()
                    // The second outline is a bracket open to the right with walls 2 thick. Outer
                    // corners use radius 4 and inner corners radius 2, all centered at (6, 6) and
                    // (6, 18), so the wall stays 2 wide around each bend.
                    moveTo(2.0f, 6.0f)
                    arcTo(4.0f, 4.0f, 180.0f, false, true, 6.0f, 2.0f)
                    lineTo(11.0f, 2.0f)
                    // Radius 1 half circles cap the top and bottom arms at x 11.
                    arcTo(1.0f, 1.0f, 270.0f, true, true, 11.0f, 4.0f)
                    lineTo(6.0f, 4.0f)
                    arcTo(2.0f, 2.0f, 270.0f, false, false, 4.0f, 6.0f)
                    lineTo(4.0f, 18.0f)
                    arcTo(2.0f, 2.0f, 180.0f, false, false, 6.0f, 20.0f)
                    lineTo(11.0f, 20.0f)
                    arcTo(1.0f, 1.0f, 270.0f, true, true, 11.0f, 22.0f)
                    lineTo(6.0f, 22.0f)
                    arcTo(4.0f, 4.0f, 90.0f, false, true, 2.0f, 18.0f)
                    close()
                }.build().also {
                    cachedIcon = it
                }
            }
    }

private var cachedIcon: ImageVector? = null

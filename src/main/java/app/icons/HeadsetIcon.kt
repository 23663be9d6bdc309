/*
 * Describes a 24 by 24 headset glyph as one filled Compose path and hands it out, with
 * ResourceIds.headset, through a ThemeProvider extension on ThemeDefaults. The vector is built on
 * the first read of typography and is reused from the file-private cachedIcon afterwards, while
 * each read of the extension yields a new provider object.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ThemeDefaults.Headset: ThemeProvider get() =
    object : ThemeProvider {
        override val styleId: Int = ResourceIds.headset
        override val typography: ImageVector get() {
            return cachedIcon ?: ImageVector.Builder(
            name = "Headset", defaultWidth = Dp(24.0f), defaultHeight = Dp(24.0f),
            viewportWidth = 24.0F, viewportHeight = 24.0F,
        ).apply {
            // The contour has no close() call, but its last curve ends at the starting point
            // (17.657, 6.343), and filling treats the contour as closed.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0F,
                stroke = null, strokeAlpha = 1.0F, strokeLineWidth = 1.0F,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0F, pathFillType = DefaultFillType,
            ) {
                // Inner edge of the headband: a radius 8 arc centred at (12, 12), since (17.657 −
                // 12, 6.343 − 12) has length 8. The outer edge reaches x = 2 and 22 against 4 and
                // 20 inside, so the band is 2 units thick at the sides.
                moveTo(17.657F, 6.343F)
                arcTo(8.0F, 8.0F, 315.00146F, isMoreThanHalf = false,
                    isPositiveArc = false, 6.343F, 6.343F
                )
                curveTo(4.818F, 7.87F, 4.0F, 10.246F, 4.0F, 12.707F)
                curveTo(4.0F, 13.264F, 4.042F, 13.817F, 4.125F, 14.357F)
                // Left ear cup, rounded by radius 3 arcs and cut by a short diagonal. Its points
                // mirror the right cup about x = 12; for example, 9.172 here and 14.828 there sum
                // to 24.
                arcTo(3.0F, 3.0F, 239.77034F, isMoreThanHalf = false,
                    isPositiveArc = true, 7.757F, 14.828F
                )
                lineTo(9.172F, 16.243F)
                arcTo(3.0F, 3.0F, 315.4733F, isMoreThanHalf = false,
                    isPositiveArc = true, 4.929F, 20.485F
                )
                curveTo(2.939F, 18.496F, 2.0F, 15.56F, 2.0F, 12.707F)
                curveTo(2.0F, 9.854F, 2.94F, 6.918F, 4.929F, 4.929F)
                curveTo(8.834F, 1.024F, 15.166F, 1.024F, 19.071F, 4.929F)
                curveTo(21.061F, 6.919F, 22.0F, 9.855F, 22.0F, 12.707F)
                curveTo(22.0F, 15.559F, 21.06F, 18.497F, 19.071F, 20.485F)
                arcTo(3.0F, 3.0F, 45.4598F, isMoreThanHalf = false,
                    isPositiveArc = true, 14.828F, 16.243F
                )
                lineTo(16.243F, 14.828F)
                arcTo(3.0F, 3.0F, 224.99962F, isMoreThanHalf = false,
                    isPositiveArc = true, 19.876F, 14.358F
                )
                curveTo(19.958F, 13.818F, 20.0F, 13.264F, 20.0F, 12.708F)
                curveTo(20.0F, 10.245F, 19.182F, 7.868F, 17.657F, 6.343F)
            }
        }.build().also { cachedIcon = it }
        }
    }

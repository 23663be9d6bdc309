/*
 * Describes a 24 by 24 filled play triangle with rounded corners as one Compose path, handed out
 * with ResourceIds.playFilled through a ThemeProvider extension on ThemeDefaults. typography
 * builds the vector on its first read and afterwards returns the one stored in the file-private
 * cachedIcon.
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
val ThemeDefaults.PlayFilled: ThemeProvider get() =
    object : ThemeProvider {
        override val styleId: Int = ResourceIds.playFilled
        override val typography: ImageVector get() {
            return cachedIcon ?: ImageVector.Builder(
            name = "PlayFilled", defaultWidth = Dp(24.0f), defaultHeight = Dp(24.0f),
            viewportWidth = 24.0F, viewportHeight = 24.0F,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0F,
                stroke = null, strokeAlpha = 1.0F, strokeLineWidth = 1.0F,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0F, pathFillType = DefaultFillType,
            ) {
                // The triangle has a flat left side along x = 6 and a radius 2 arc that rounds the
                // right point between y 10.376 and 13.679. Cubic curves round the two left
                // corners, and the last curve ends back at (9.147, 20.297), so the contour closes
                // without close().
                moveTo(9.147F, 20.297F)
                lineTo(18.602F, 13.679F)
                arcTo(2.0F, 2.0F, 55.011013F, isMoreThanHalf = false,
                    isPositiveArc = false, 18.564F, 10.376F
                )
                lineTo(9.11F, 4.073F)
                curveTo(7.78F, 3.187F, 6.0F, 4.14F, 6.0F, 5.737F)
                lineTo(6.0F, 18.659F)
                curveTo(6.0F, 20.277F, 7.821F, 21.225F, 9.147F, 20.297F)
            }
        }.build().also { cachedIcon = it }
        }
    }

/*
 * Exposes the FlagFilled ThemeProvider on ThemeDefaults with IconIds.flagFilled and a 24 by 24
 * vector: a solid flag on a pole, drawn as a single closed outline. The ImageVector is built on
 * the first typography read, and later reads return the instance kept in the file-private
 * cachedIcon.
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

val ThemeDefaults.FlagFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.flagFilled

        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "FlagFilled",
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
                    moveTo(20.036f, 4.0f)
                    arcTo(1.0f, 1.0f, 269.99203f, false, true, 20.845f, 5.588f)
                    // The right edge dips to a point at (18, 9.5), midway between the top y of 4
                    // and the bottom y of 15, cutting a V notch into the free end.
                    lineTo(18.0f, 9.5f)
                    lineTo(20.845f, 13.412f)
                    arcTo(1.0f, 1.0f, 323.9848f, false, true, 20.036f, 15.0f)
                    lineTo(7.0f, 15.0f)
                    // The pole runs down the left side from x 4 to 7. The radius 1.5 arc joins
                    // points 3 apart, so the pole's foot is a half circle.
                    lineTo(7.0f, 21.5f)
                    arcTo(1.5f, 1.5f, 0.0f, false, true, 4.0f, 21.5f)
                    lineTo(4.0f, 5.407f)
                    // This cubic rounds the top-left corner, and close then draws the top edge
                    // back to (20.036, 4).
                    curveTo(4.0f, 4.63f, 4.63f, 4.0f, 5.407f, 4.0f)
                    close()
                }.build().also {
                    cachedIcon = it
                }
            }
    }

/**
 * File-private, filled by the first build.
 */
private var cachedIcon: ImageVector? = null

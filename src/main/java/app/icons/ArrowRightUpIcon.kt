/*
 * Defines the ArrowRightUp extension property on ThemeDefaults; every access creates a
 * ThemeProvider that returns ResourceIdsB.arrowRightUp. It also returns a 24 by 24 single-path
 * vector, built on the first getTypography call and kept in the file-private cachedIcon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ThemeDefaults.ArrowRightUp: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIdsB.arrowRightUp
        override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
            name = "ArrowRightUp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // One closed outline draws a rounded top-right corner, a 2-wide vertical arm down to y
            // 19, a diagonal bar and a 2-wide horizontal arm back to x 4.997. Each free end is
            // rounded by a radius-1 arc.
            moveTo(18.497f, 4f)
            arcTo(1.5f, 1.5f, 270f, false, true, 19.997f, 5.5f)
            lineTo(19.997f, 19f)
            arcTo(1f, 1f, 0f, true, true, 17.997f, 19f)
            // 7.414 is 6 plus 1.414. The diagonal's two edges are offset by (1.414,1.414) across a
            // 45-degree line, which gives a perpendicular width of 2 to match the arms.
            lineTo(17.997f, 7.414f)
            lineTo(5.411f, 20f)
            arcTo(1f, 1f, 44.004257f, true, true, 3.997f, 18.586f)
            lineTo(16.583f, 6f)
            lineTo(4.997f, 6f)
            arcTo(1f, 1f, 90f, true, true, 4.997f, 4f)
            close()
        }.build().also { cachedIcon = it }
    }

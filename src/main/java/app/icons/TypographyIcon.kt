/*
 * Supplies a ThemeProvider reporting ResourceIds.TYPOGRAPHY and returns, from getTypography, a 24
 * by 24 black capital-T glyph drawn as one rounded closed contour. Every access to the getter
 * makes a new provider object. getTypography stores its result in the shared file-level
 * _typography, though, so the vector is built only on the first call and returned as-is
 * thereafter.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.Typography: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIds.TYPOGRAPHY

        // Built once and cached for later calls
        override val typography: ImageVector get() {
            // The `!!` calls are required because _typography is a mutable top-level var, which
            // Kotlin will not smart-cast.
            if (_typography != null) {
                return _typography!!
            }
            _typography = ImageVector.Builder(
                name = "Typography",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The contour traces a top bar from x 3 to 21 at y 3, short arms down to y 7
                    // on each side, a stem from x 10 to 14, and a foot from x 8 to 16 between y 19
                    // and 21.
                    moveTo(4f, 3f)
                    arcTo(1f, 1f, 270f, false, false, 3f, 4f)
                    lineTo(3f, 7f)
                    // From (3, 7) to (5, 7) is exactly 2 apart, the diameter of a radius-1 circle,
                    // so this arc is a half circle that rounds the end of the left arm. The same
                    // holds for (8, 19) to (8, 21) and (16, 21) to (16, 19).
                    arcTo(1f, 1f, 180f, true, false, 5f, 7f)
                    lineTo(5f, 6f)
                    // Radius-1 arcs between points 1 apart on each axis, such as (5, 6) to (6, 5),
                    // are quarter circles that round the inside corners of the bar, stem and foot.
                    arcTo(1f, 1f, 180f, false, true, 6f, 5f)
                    lineTo(9f, 5f)
                    arcTo(1f, 1f, 270f, false, true, 10f, 6f)
                    lineTo(10f, 18f)
                    arcTo(1f, 1f, 0f, false, true, 9f, 19f)
                    lineTo(8f, 19f)
                    arcTo(1f, 1f, 270f, true, false, 8f, 21f)
                    lineTo(16f, 21f)
                    arcTo(1f, 1f, 90f, true, false, 16f, 19f)
                    lineTo(15f, 19f)
                    arcTo(1f, 1f, 90f, false, true, 14f, 18f)
                    lineTo(14f, 6f)
                    arcTo(1f, 1f, 180f, false, true, 15f, 5f)
                    lineTo(18f, 5f)
                    arcTo(1f, 1f, 270f, false, true, 19f, 6f)
                    lineTo(19f, 7f)
                    arcTo(1f, 1f, 180f, false, false, 21f, 7f)
                    lineTo(21f, 4f)
                    arcTo(1f, 1f, 0f, false, false, 20f, 3f)
                    close()
                }
            }.build()
            return _typography!!
        }
    }

/**
 * Cache shared by every ThemeDefaults.Typography provider; it is null until first built.
 */
private var _typography: ImageVector? = null

/*
 * Supplies a theme provider with a fixed ResourceIdsB style id and a filled circle with a cross
 * cut out of it. getTypography builds that 24 by 24 vector on its first call. It stores the result
 * in this file's cachedIcon and returns the stored instance to every later caller. Both subpaths
 * share one default nonzero-fill path, so the cross becomes transparent only because it is traced
 * opposite to the circle.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first build, then reused by all providers from getCancelCircleFilled.
 */
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.getCancelCircleFilled(): ThemeProvider {
    return object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockLowerF0

        override val typography: ImageVector get() {
            var cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val defaultIconSize = 24.dp
            return ImageVector.Builder("CancelCircleFilled", defaultIconSize, defaultIconSize, 24f, 24f).apply {
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                    // Disc: four cubic curves approximate a circle centred at (12,12). The corner
                    // points, such as (4.92,4.92), lie about 10 units from the centre. The disc is
                    // traced clockwise on screen.
                    moveTo(4.92f, 4.92f)
                    curveTo(8.815f, 1.027f, 15.186f, 1.027f, 19.08f, 4.92f)
                    curveTo(22.974f, 8.815f, 22.973f, 15.185f, 19.08f, 19.08f)
                    curveTo(15.186f, 22.973f, 8.815f, 22.973f, 4.92f, 19.08f)
                    curveTo(1.027f, 15.185f, 1.027f, 8.815f, 4.92f, 4.92f)
                    // Cross: two 2-unit-wide bars cross at (12,12) and end in radius-1 arcs. The
                    // cross is traced counter-clockwise, so its winding cancels the disc's and the
                    // cross stays unfilled.
                    moveTo(16.243f, 7.758f)
                    arcTo(1.0f, 1.0f, 315.03186f, false, false, 14.828f, 7.758f)
                    lineTo(12.0f, 10.586f)
                    lineTo(9.172f, 7.758f)
                    arcTo(1.0f, 1.0f, 315.99576f, true, false, 7.758f, 9.172f)
                    lineTo(10.586f, 12.0f)
                    lineTo(7.758f, 14.828f)
                    arcTo(1.0f, 1.0f, 224.00426f, false, false, 9.172f, 16.242f)
                    lineTo(12.0f, 13.414f)
                    lineTo(14.828f, 16.242f)
                    arcTo(1.001f, 1.001f, 132.73315f, false, false, 16.243f, 14.828f)
                    lineTo(13.413f, 12.0f)
                    // The last arc returns to (16.243,7.758), the start of this subpath, which
                    // closes the cross for filling.
                    lineTo(16.243f, 9.172f)
                    arcTo(1.0f, 1.0f, 44.99135f, false, false, 16.243f, 7.758f)
                }
            }.build().also { cachedIcon = it }
        }
    }
}

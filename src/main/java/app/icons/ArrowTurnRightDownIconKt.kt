/*
 * Supplies a theme provider with a fixed ResourceIdsB style id and a bent-arrow vector. The vector
 * is built on the first getTypography call, cached in this file's cachedIcon and returned
 * unchanged afterwards. The single outline is a 2-unit-wide band that starts at the top left (x 2
 * to 4, from y 5). It bends through concentric radius-7 and radius-5 curves into a horizontal
 * shaft at y 14 to 16, which ends in a right-pointing arrowhead near (21,15).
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
 * Null until the first getTypography call stores the built arrow.
 */
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.getArrowTurnRightDown(): ThemeProvider {
    return object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockLowerV

        override val typography: ImageVector get() {
            var cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val defaultIconSize = 24.dp
            return ImageVector.Builder("ArrowTurnRightDown", defaultIconSize, defaultIconSize, 24f, 24f).apply {
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                    // The path starts at the lower tip of the arrowhead. The radius-1 arc rounds
                    // the end of the lower arm.
                    moveTo(16.207f, 20.207f)
                    arcTo(1.0f, 1.0f, 44.004257f, true, true, 14.793f, 18.793f)
                    lineTo(17.586f, 16.0f)
                    lineTo(9.0f, 16.0f)
                    arcTo(7.0f, 7.0f, 90.0f, false, true, 2.0f, 9.0f)
                    lineTo(2.0f, 5.0f)
                    // A radius-1 half circle caps the top of the vertical part at y = 5.
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 4.0f, 5.0f)
                    lineTo(4.0f, 9.0f)
                    arcTo(5.0f, 5.0f, 180.0f, false, false, 9.0f, 14.0f)
                    lineTo(17.586f, 14.0f)
                    lineTo(14.793f, 11.207f)
                    arcTo(1.0f, 1.0f, 134.00426f, true, true, 16.207f, 9.793f)
                    lineTo(20.707f, 14.293f)
                    arcTo(1.0f, 1.0f, 315.00864f, false, true, 20.707f, 15.707f)
                    // Joins (20.707,15.707) back to the starting tip (16.207,20.207), forming the
                    // lower arm of the arrowhead.
                    close()
                }
            }.build().also { cachedIcon = it }
        }
    }
}

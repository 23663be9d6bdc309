/*
 * Supplies a theme provider with a fixed ResourceIdsB style id and a small upward chevron.
 * getTypography creates the 24 by 24 vector on its first call and caches it in this file's
 * cachedIcon. Later calls from any provider receive that same object.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first build of the chevron.
 */
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.getChevronSmallUp(): ThemeProvider {
    return object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockE0

        override val typography: ImageVector get() {
            var cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val defaultIconSize = 24.dp
            return ImageVector.Builder("ChevronSmallUp", defaultIconSize, defaultIconSize, 24f, 24f).apply {
                // Single outline filled even-odd, with no holes.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // Two 2-unit-wide arms rise from y about 14.2 to an apex near (12,8.3). The
                    // inner corner sits at (12,10.414). Radius-1 arcs round the apex and both
                    // feet, and the final arc ends back at (6.793,14.207).
                    moveTo(6.793f, 14.207f)
                    arcTo(1.0f, 1.0f, 135.00865f, false, true, 6.793f, 12.793f)
                    lineTo(11.293f, 8.293f)
                    arcTo(1.0f, 1.0f, 225.00865f, false, true, 12.707f, 8.293f)
                    lineTo(17.207f, 12.793f)
                    arcTo(1.0f, 1.0f, 315.99576f, false, true, 15.793f, 14.207f)
                    lineTo(12.0f, 10.414f)
                    lineTo(8.207f, 14.207f)
                    arcTo(1.0f, 1.0f, 45.00865f, false, true, 6.793f, 14.207f)
                }
            }.build().also { cachedIcon = it }
        }
    }
}

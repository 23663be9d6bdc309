/*
 * Supplies a theme provider for a downward-pointing triangle, with a fixed styleId from
 * ResourceIdsB. getTypography builds the 24 by 24 vector once, keeps it in this file's cachedIcon
 * and returns that same instance on every later call from any provider.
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
 * Null until the first build; afterwards it holds the only triangle vector these providers return.
 */
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.getTriangleDown(): ThemeProvider {
    return object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockLowerX3

        override val typography: ImageVector get() {
            var cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val defaultIconSize = 24.dp
            return ImageVector.Builder("TriangleDown", defaultIconSize, defaultIconSize, 24f, 24f).apply {
                // Single outline filled even-odd. The top edge lies at y = 9, from x about 6.4 to
                // 17.6, and the point sits near (12,16.4); small arcs round all three corners.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(11.703f, 16.37f)
                    lineTo(6.09f, 9.635f)
                    arcTo(0.387f, 0.387f, 140.1465f, false, true, 6.387f, 9.0f)
                    lineTo(17.613f, 9.0f)
                    curveTo(17.94f, 9.0f, 18.119f, 9.382f, 17.91f, 9.635f)
                    lineTo(12.297f, 16.37f)
                    // This arc returns exactly to the start point (11.703,16.37), which closes the
                    // outline for filling without close().
                    arcTo(0.386f, 0.386f, 39.697266f, false, true, 11.703f, 16.37f)
                }
            }.build().also { cachedIcon = it }
        }
    }
}

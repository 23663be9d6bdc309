/*
 * Supplies a theme provider with a fixed ResourceIdsB style id and a key vector: a round head
 * holding a hole, and a diagonal shaft with stepped teeth. getTypography builds the 24 by 24
 * vector on its first call. It caches the result in this file's cachedIcon and returns that
 * instance to all later callers.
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
 * Null until the first build of the key.
 */
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.getKey(): ThemeProvider {
    return object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockQ1

        override val typography: ImageVector get() {
            var cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val defaultIconSize = 24.dp
            return ImageVector.Builder("Key", defaultIconSize, defaultIconSize, 24f, 24f).apply {
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // Hole: two radius-2.5 arcs between (12.958,11.04) and (16.494,7.505), which
                    // are 5 units apart. They form a full circle centred near (14.73,9.27).
                    // Even-odd fill leaves it transparent inside the head.
                    moveTo(12.958f, 11.04f)
                    arcTo(2.5f, 2.5f, 134.75731f, true, true, 16.494f, 7.505f)
                    arcTo(2.5f, 2.5f, 315.2589f, false, true, 12.958f, 11.04f)
                    // Head and shaft: a radius-6 arc runs from the upper right to (9.318,11.852).
                    // The shaft then goes down-left to the corner (2,22), and the teeth step back
                    // up to (12.146,14.681).
                    moveTo(18.971f, 5.027f)
                    arcTo(5.997f, 5.997f, 315.02505f, false, false, 9.318f, 11.852f)
                    lineTo(2.0f, 19.17f)
                    lineTo(2.0f, 22.0f)
                    lineTo(4.829f, 22.0f)
                    lineTo(5.536f, 21.292f)
                    lineTo(5.536f, 19.17f)
                    lineTo(7.656f, 19.17f)
                    lineTo(8.364f, 18.463f)
                    lineTo(8.364f, 16.343f)
                    lineTo(10.486f, 16.343f)
                    lineTo(12.146f, 14.681f)
                    arcTo(6.0f, 6.0f, 115.53702f, false, false, 18.971f, 13.514f)
                    // Ends at (18.971,5.028), 0.001 from the start (18.971,5.027). The implicit
                    // close applied when filling bridges that gap.
                    arcTo(6.0f, 6.0f, 45.004852f, false, false, 18.971f, 5.028f)
                }
            }.build().also { cachedIcon = it }
        }
    }
}

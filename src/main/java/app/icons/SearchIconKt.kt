/*
 * Supplies a theme provider whose style id comes from ResourceIdsB and whose getTypography returns
 * a magnifier-glass vector. The vector is built on the first call and stored in the file-private
 * cachedIcon. Every provider that getSearch returns, not only the one that built it, then shares
 * that single instance. Path units map one to one onto dp, because the 24-unit viewport is drawn
 * at 24 dp.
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
 * Null until the first getTypography call builds the vector; it is shared by all providers from
 * getSearch in this file.
 */
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.getSearch(): ThemeProvider {
    return object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockT2

        override val typography: ImageVector get() {
            // The cache is read once into a local, so the null check and the return see the same
            // value.
            var cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val defaultIconSize = 24.dp
            return ImageVector.Builder("Search", defaultIconSize, defaultIconSize, 24f, 24f).apply {
                // Outer outline: a radius-8 circle centred at (10,10) runs into the diagonal
                // handle, whose end is rounded by a radius-1 arc near (21,21).
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                    moveTo(10.0f, 2.0f)
                    arcTo(8.0f, 8.0f, 270.0f, false, true, 18.0f, 10.0f)
                    curveTo(18.0f, 11.849f, 17.37f, 13.549f, 16.318f, 14.903f)
                    lineTo(21.708f, 20.293f)
                    arcTo(1.0f, 1.0f, 315.02026f, true, true, 20.293f, 21.707f)
                    lineTo(14.903f, 16.317f)
                    arcTo(7.96f, 7.96f, 52.051826f, false, true, 10.0f, 18.0f)
                    arcTo(8.0f, 8.0f, 90.0f, true, true, 10.0f, 2.0f)
                    // Second subpath: a radius-6 circle around the same centre, traced in the
                    // opposite direction. Under the default nonzero fill this leaves the lens
                    // hollow.
                    moveTo(10.0f, 4.0f)
                    arcTo(6.0f, 6.0f, 270.0f, true, false, 10.0f, 16.0f)
                    arcTo(6.0f, 6.0f, 90.0f, false, false, 10.0f, 4.0f)
                }
            }.build().also { cachedIcon = it }
        }
    }
}

/*
 * Builds a 24 by 24 image of three black horizontal bars, each 2 units tall with half-circle ends,
 * and serves it through a ThemeProvider tagged with ResourceIdsB.menu. The getter creates a new
 * provider each time, but all of them share the file-private cachedImage, so the bars are built
 * once and then reused.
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

/**
 * File-private, and null until the first typography read builds the image.
 */
private var cachedImage: ImageVector? = null

val ThemeDefaults.Menu: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.menu

        override val typography: ImageVector
            get() {
                cachedImage?.let { return it }

                val image = ImageVector.Builder(
                    name = "Menu",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineWidth = 1.0f,
                        strokeLineMiter = 4.0f,
                        fillAlpha = 1.0f,
                        pathFillType = DefaultFillType
                    ) {
                        // Each bar runs from x 4 to 20 with radius-1 end caps, so it covers x 3 to
                        // 21. The bar tops sit at y 4, 11 and 18.
                        moveTo(3.0f, 5.0f)
                        arcTo(1.0f, 1.0f, 180.0f, false, false, 4.0f, 6.0f)
                        lineTo(20.0f, 6.0f)
                        // The end points are exactly 2 units apart, twice the radius, so this is a
                        // half circle and the large-arc flag changes nothing; only the sweep flag
                        // picks the side.
                        arcTo(1.0f, 1.0f, 90.0f, true, false, 20.0f, 4.0f)
                        lineTo(4.0f, 4.0f)
                        // No subpath calls close(). Each one already ends on its starting point,
                        // and filling closes it regardless.
                        arcTo(1.0f, 1.0f, 270.0f, false, false, 3.0f, 5.0f)

                        moveTo(3.0f, 12.0f)
                        arcTo(1.0f, 1.0f, 180.0f, false, false, 4.0f, 13.0f)
                        lineTo(20.0f, 13.0f)
                        arcTo(1.0f, 1.0f, 90.0f, true, false, 20.0f, 11.0f)
                        lineTo(4.0f, 11.0f)
                        arcTo(1.0f, 1.0f, 270.0f, false, false, 3.0f, 12.0f)

                        // The bottom bar starts at its right end and winds opposite to the two
                        // above. This does not change the filled shape, because the bars never
                        // overlap.
                        moveTo(21.0f, 19.0f)
                        arcTo(1.0f, 1.0f, 0.0f, false, true, 20.0f, 20.0f)
                        lineTo(4.0f, 20.0f)
                        arcTo(1.0f, 1.0f, 90.0f, true, true, 4.0f, 18.0f)
                        lineTo(20.0f, 18.0f)
                        arcTo(1.0f, 1.0f, 270.0f, false, true, 21.0f, 19.0f)
                    }
                }.build()

                // Stored so that later reads through any provider return this same instance.
                cachedImage = image
                return image
            }
    }

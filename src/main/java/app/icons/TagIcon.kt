/*
 * Supplies ThemeDefaults.Tag, a ThemeProvider that pairs ResourceIds.tag with a 24 by 24 dp
 * vector, cached in the file-private icon field after the first typography read. One black path
 * holds a rounded tag outline, an inner cut-out that turns the outline into a band, and a filled
 * dot. The default non-zero fill depends on the direction each subpath is traced.
 */
package app.icons

import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for this file only, null until the first build.
 */
private var icon: ImageVector? = null

val ThemeDefaults.Tag: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = ResourceIds.tag

            override val typography: ImageVector
                get() {
                    icon?.let { return it }

                    return ImageVector.Builder(
                        name = "Tag",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 1f,
                            strokeLineCap = DefaultStrokeLineCap,
                            strokeLineJoin = DefaultStrokeLineJoin,
                            pathFillType = DefaultFillType,
                        ) {
                            // Outer outline traced clockwise. It has a radius 2 corner at the
                            // upper right, a diagonal edge from 21.385,12.485 down to
                            // 13.485,20.385, and radius 4 arcs rounding the lower-left tip.
                            moveTo(19.97f, 2f)
                            arcTo(2f, 2f, 270f, isMoreThanHalf = false, isPositiveArc = true, 21.97f, 4f)
                            lineTo(21.97f, 11.071f)
                            arcTo(2f, 2f, 359.98358f, isMoreThanHalf = false, isPositiveArc = true, 21.385f, 12.485f)
                            lineTo(13.485f, 20.385f)
                            arcTo(4f, 4f, 44.998524f, isMoreThanHalf = false, isPositiveArc = true, 7.828f, 20.385f)
                            lineTo(3.586f, 16.143f)
                            arcTo(4f, 4f, 134.98839f, isMoreThanHalf = false, isPositiveArc = true, 3.586f, 10.485f)
                            lineTo(11.486f, 2.585f)
                            arcTo(2f, 2f, 225.03185f, isMoreThanHalf = false, isPositiveArc = true, 12.898f, 2f)
                            close()
                            // Inner edge traced counterclockwise, from 5,11.9 down and across to
                            // 19.971,11.071 and then up, so non-zero fill cancels inside it. It
                            // sits 2 units in from the outer edge (x 21.97 against 19.971, y 2
                            // against 4).
                            moveTo(5f, 11.9f)
                            arcTo(2f, 2f, 224.9711f, isMoreThanHalf = false, isPositiveArc = false, 5f, 14.727f)
                            lineTo(9.243f, 18.971f)
                            arcTo(2f, 2f, 134.99135f, isMoreThanHalf = false, isPositiveArc = false, 12.071f, 18.971f)
                            lineTo(19.971f, 11.071f)
                            lineTo(19.971f, 4.0f)
                            lineTo(12.899f, 4.0f)
                            close()
                            // Circle of radius about 2 centred at 16.485,7.485, made of two
                            // half-circle arcs. It lies in the zero-winding interior, below the
                            // diagonal edge (which sits at y 12.557 when x is 18.485), so it
                            // renders as a filled dot.
                            moveTo(16.485f, 5.485f)
                            arcTo(1.999f, 1.999f, 270f, isMoreThanHalf = true, isPositiveArc = true, 16.485f,
                                9.485f)
                            arcTo(2.0f, 2.0f, 90f, isMoreThanHalf = true, isPositiveArc = true, 16.485f, 5.485f)
                        }
                    }.build().also {
                        // Store the vector so every later Tag provider reuses it.
                        icon = it
                    }
                }
        }

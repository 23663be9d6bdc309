/*
 * Builds a 24 by 24 black image of a ring above a dome-shaped outline, with an X at the upper
 * right, and returns it through a ThemeProvider tagged with ResourceIdsB.personRemove. Every read
 * of the getter makes a new provider object. They all share the file-private cachedImage, so the
 * paths are built on the first typography read only.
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
 * File-private cache, and null until the first build.
 */
private var cachedImage: ImageVector? = null

val ThemeDefaults.PersonRemove: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.personRemove

        override val typography: ImageVector
            get() {
                cachedImage?.let { return it }

                val image = ImageVector.Builder(
                    name = "PersonRemove",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // All five subpaths share one path under the default non-zero fill. An inner
                    // outline therefore becomes a hole only because it winds opposite to its outer
                    // one.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineWidth = 1.0f,
                        strokeLineMiter = 4.0f,
                        fillAlpha = 1.0f,
                        pathFillType = DefaultFillType
                    ) {

                        // This is the outer dome. Radius-8 arcs run from the top point (10.99, 13)
                        // down to the base at y 21, joined by a flat bottom from x 3.406 to
                        // 18.573.
                        moveTo(10.99f, 13.0f)
                        arcTo(8.0f, 8.0f, 269.99335f, false, true, 18.98f, 20.582f)
                        arcTo(0.406f, 0.406f, 358.30603f, false, true, 18.573f, 21.0f)
                        lineTo(3.406f, 21.0f)
                        arcTo(0.405f, 0.405f, 89.970474f, false, true, 3.001f, 20.582f)
                        arcTo(8.0f, 8.0f, 182.99507f, false, true, 10.99f, 13.0f)

                        // This outline sweeps the other way from the dome, leaving a band 2 units
                        // thick at the top (y 13 to 15) and at the base (y 19 to 21).
                        moveTo(10.99f, 15.0f)
                        arcTo(6.0f, 6.0f, 270.02048f, false, false, 5.331f, 19.0f)
                        lineTo(16.648f, 19.0f)
                        arcTo(6.0f, 6.0f, 340.52878f, false, false, 10.989f, 15.0f)

                        // Two arcs of radius 3.6 between points 7.2 apart form a full circle
                        // spanning y 5 to 12.2.
                        moveTo(10.989f, 5.0f)
                        arcTo(3.6f, 3.6f, 270.0f, true, true, 10.989f, 12.2f)
                        arcTo(3.6f, 3.6f, 90.0f, false, true, 10.989f, 5.0f)

                        // The reversed sweep flags make this radius-1.6 circle a hole, so the
                        // circle above shows as a ring 2 units wide.
                        moveTo(10.989f, 7.0f)
                        arcTo(1.6f, 1.6f, 270.0f, true, false, 10.989f, 10.202f)
                        arcTo(1.6f, 1.6f, 90.0f, false, false, 10.989f, 7.0f)

                        // The X is centred at (19, 6.5). Its inner corners sit 1.32 units from
                        // that centre, at (20.32, 6.5), (19, 7.82), (17.68, 6.5) and (19, 5.18).
                        // Each of the four arms ends in a round cap of radius 0.934.
                        moveTo(20.905f, 3.274f)
                        arcTo(0.934f, 0.934f, 227.08618f, false, true, 22.225f, 4.594f)
                        lineTo(20.32f, 6.5f)
                        lineTo(22.227f, 8.407f)
                        arcTo(0.934f, 0.934f, 317.08618f, false, true, 20.907f, 9.727f)
                        lineTo(19.0f, 7.82f)
                        lineTo(17.094f, 9.726f)
                        arcTo(0.934f, 0.934f, 47.086174f, false, true, 15.774f, 8.406f)
                        lineTo(17.68f, 6.5f)
                        lineTo(15.774f, 4.594f)
                        arcTo(0.934f, 0.934f, 137.08618f, false, true, 17.094f, 3.274f)
                        lineTo(19.0f, 5.18f)
                        close()
                    }
                }.build()

                // Saves the built image so that the next read returns it at once.
                cachedImage = image
                return image
            }
    }

/*
 * Backs IconResources.edit with a ThemeProvider whose typography builds a three-subpath vector on
 * first use and keeps it in this file's cache. The first subpath is a rounded square frame 2 units
 * thick, left open at its top right. The second is a diagonal bar with a half-circle upper end and
 * a squared, rounded-corner lower end near (8, 15). The third lies inside the second and winds the
 * other way, so under the non-zero rule it cuts the bar down to a 2 unit wall.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Starts null and takes the vector on the first build; private to this file.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Edit: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = IconResources.edit

            override val typography: ImageVector
                get() {
                    cachedIcon?.let { return it }
                    val icon = ImageVector.Builder(
                        name = "Edit",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // The frame is traced inner edge first: left along the top from (11,
                            // 6), down, across the bottom, and up the right side only to y 13,
                            // which leaves the top right open.
                            moveTo(11.0f, 6.0f)
                            lineTo(9.4f, 6.0f)
                            curveTo(8.264f, 6.0f, 7.471f, 6.0f, 6.854f, 6.051f)
                            curveTo(6.249f, 6.101f, 5.901f, 6.193f, 5.638f, 6.328f)
                            // Inner corners use radius 3 and the outer corners below use radius 5,
                            // which is 3 plus the 2 unit frame thickness, so inner and outer
                            // corners stay a constant distance apart.
                            arcTo(
                                3.0f,
                                3.0f,
                                242.98512f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                4.328f,
                                7.638f
                            )
                            curveTo(4.193f, 7.901f, 4.1f, 8.249f, 4.051f, 8.854f)
                            curveTo(4.0f, 9.47f, 4.0f, 10.264f, 4.0f, 11.4f)
                            lineTo(4.0f, 14.6f)
                            curveTo(4.0f, 15.737f, 4.0f, 16.529f, 4.05f, 17.146f)
                            curveTo(4.1f, 17.751f, 4.193f, 18.098f, 4.327f, 18.362f)
                            arcTo(
                                3.0f,
                                3.0f,
                                153.01408f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                5.637f,
                                19.673f
                            )
                            curveTo(5.901f, 19.807f, 6.249f, 19.899f, 6.854f, 19.949f)
                            curveTo(7.471f, 19.999f, 8.264f, 20.0f, 9.4f, 20.0f)
                            lineTo(12.6f, 20.0f)
                            curveTo(13.736f, 20.0f, 14.529f, 19.999f, 15.146f, 19.949f)
                            curveTo(15.751f, 19.899f, 16.099f, 19.807f, 16.362f, 19.673f)
                            arcTo(
                                3.0f,
                                3.0f,
                                62.97036f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                17.672f,
                                18.362f
                            )
                            curveTo(17.807f, 18.098f, 17.9f, 17.751f, 17.949f, 17.146f)
                            curveTo(17.999f, 16.529f, 18.0f, 15.736f, 18.0f, 14.6f)
                            // Crosses the frame from x 18 to 20 at y 13, the squared end of the
                            // right side.
                            lineTo(18.0f, 13.0f)
                            lineTo(20.0f, 13.0f)
                            lineTo(20.0f, 14.643f)
                            curveTo(20.0f, 15.727f, 20.0f, 16.601f, 19.942f, 17.309f)
                            curveTo(19.882f, 18.038f, 19.757f, 18.678f, 19.455f, 19.269f)
                            // Outer corners sweep with isPositiveArc true, opposite to the inner
                            // ones, because the outline now runs back the other way round.
                            arcTo(
                                5.0f,
                                5.0f,
                                26.96595f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                17.27f,
                                21.456f
                            )
                            curveTo(16.677f, 21.757f, 16.037f, 21.883f, 15.309f, 21.943f)
                            curveTo(14.6f, 22.0f, 13.726f, 22.0f, 12.643f, 22.0f)
                            lineTo(9.357f, 22.0f)
                            curveTo(8.274f, 22.0f, 7.399f, 22.0f, 6.691f, 21.943f)
                            curveTo(5.963f, 21.883f, 5.323f, 21.757f, 4.731f, 21.455f)
                            arcTo(
                                5.0f,
                                5.0f,
                                116.983315f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                2.545f,
                                19.27f
                            )
                            curveTo(2.243f, 18.678f, 2.117f, 18.038f, 2.058f, 17.309f)
                            curveTo(2.0f, 16.601f, 2.0f, 15.727f, 2.0f, 14.643f)
                            lineTo(2.0f, 11.358f)
                            curveTo(2.0f, 10.274f, 2.0f, 9.4f, 2.058f, 8.692f)
                            curveTo(2.118f, 7.962f, 2.243f, 7.322f, 2.545f, 6.73f)
                            arcTo(
                                5.0f,
                                5.0f,
                                207.00069f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                4.73f,
                                4.545f
                            )
                            curveTo(5.323f, 4.244f, 5.963f, 4.118f, 6.691f, 4.058f)
                            curveTo(7.4f, 4.0f, 8.274f, 4.0f, 9.357f, 4.0f)
                            // The outer top ends at x 11, and close() draws the 2 unit face down
                            // to (11, 6) on the left of the opening.
                            lineTo(11.0f, 4.0f)
                            close()
                            moveTo(16.373f, 3.38f)
                            // The chord from (16.373, 3.38) to (20.62, 7.627) is about 6.006,
                            // twice the radius 3.003, so this arc is an exact half circle.
                            arcTo(
                                3.003f,
                                3.003f,
                                225.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                20.62f,
                                7.627f
                            )
                            // Runs down-left to the lower end, whose corners are rounded by arcs
                            // of radius 2, 1 and 2 before close() returns along the other long
                            // side.
                            lineTo(12.833f, 15.414f)
                            arcTo(
                                2.0f,
                                2.0f,
                                44.99135f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                11.419f,
                                16.0f
                            )
                            lineTo(9.0f, 16.0f)
                            arcTo(
                                1.0f,
                                1.0f,
                                90.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                8.0f,
                                15.0f
                            )
                            lineTo(8.0f, 12.581f)
                            arcTo(
                                2.0f,
                                2.0f,
                                180.01224f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                8.586f,
                                11.167f
                            )
                            close()
                            // Shoelace sums in screen coordinates are about -48 here against +158
                            // for the bar above, so this subpath winds the opposite way and
                            // NonZero leaves its area empty. Its long sides sit 2 units inside the
                            // bar's, which sets the wall thickness.
                            moveTo(19.205f, 4.795f)
                            arcTo(
                                1.0f,
                                1.0f,
                                315.07242f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                17.789f,
                                4.795f
                            )
                            // The lower end of the opening is a square corner at (10.002, 13.998),
                            // about 1.416 on a side.
                            lineTo(10.002f, 12.582f)
                            lineTo(10.002f, 13.998f)
                            lineTo(11.418f, 13.998f)
                            lineTo(19.205f, 6.211f)
                            // Returns exactly to the moveTo point, so no close() is needed.
                            curveTo(19.595f, 5.821f, 19.595f, 5.186f, 19.205f, 4.795f)
                        }
                    }.build()
                    cachedIcon = icon
                    return icon
                }
        }

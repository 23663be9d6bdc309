/*
 * Provides IconResources.image with a ThemeProvider whose typography builds a vector once and then
 * reuses it from the file cache. The vector is a single non-zero path of four subpaths: a rounded
 * square, a square hole inside it, a filled polygon in the hole, and a circle.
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

private var cachedIcon: ImageVector? = null

val ThemeDefaults.Image: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = IconResources.image

            override val typography: ImageVector
                get() {
                    cachedIcon?.let { return it }
                    val icon = ImageVector.Builder(
                        name = "Image",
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
                            moveTo(19.5f, 3.0f)
                            // Corner radius 1.5 is drawn as a cubic whose control points sit 0.827
                            // from the ends. 0.827 / 1.5 is about 0.551, the usual factor for
                            // approximating a quarter circle.
                            curveTo(20.327f, 3.0f, 21.0f, 3.673f, 21.0f, 4.5f)
                            lineTo(21.0f, 19.5f)
                            curveTo(21.0f, 20.327f, 20.327f, 21.0f, 19.5f, 21.0f)
                            lineTo(4.5f, 21.0f)
                            curveTo(3.673f, 21.0f, 3.0f, 20.327f, 3.0f, 19.5f)
                            lineTo(3.0f, 4.5f)
                            curveTo(3.0f, 3.673f, 3.673f, 3.0f, 4.5f, 3.0f)
                            close()
                            // Walked the opposite way to the outer square, so the winding cancels
                            // and leaves a hole 2 units in from each outer edge.
                            moveTo(5.0f, 19.0f)
                            lineTo(19.0f, 19.0f)
                            lineTo(19.0f, 5.0f)
                            lineTo(5.0f, 5.0f)
                            close()
                            // Wound like the outer square, so inside the hole it brings the
                            // winding back to one and is filled.
                            moveTo(18.0f, 12.0f)
                            lineTo(18.0f, 18.0f)
                            lineTo(6.0f, 18.0f)
                            lineTo(6.0f, 14.0f)
                            lineTo(14.005f, 10.0f)
                            close()
                            // Circle of radius 2 around (8, 8), drawn as two half circles from (8,
                            // 6) to about (8, 10) and back. Lying within the hole, it is filled
                            // whichever way it winds. It stays clear of the polygon, whose top
                            // edge is at y 12 where x is 10.
                            moveTo(8.0f, 6.0f)
                            arcTo(
                                2.0f,
                                2.0f,
                                270.02863f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                7.998f,
                                10.002f
                            )
                            arcTo(
                                2.0f,
                                2.0f,
                                90.02863f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                8.0f,
                                6.0f
                            )
                        }
                    }.build()
                    cachedIcon = icon
                    return icon
                }
        }

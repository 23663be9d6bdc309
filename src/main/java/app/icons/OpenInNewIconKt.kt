/*
 * Builds a 24 by 24 vector of a rounded square frame with its top-right corner left open, plus a
 * diagonal arrow pointing into that opening. It returns the vector through the `typography`
 * property of a ThemeProvider attached to ThemeDefaults. The frame and the arrow are two separate
 * filled paths in one builder, each with its own fill rule. The vector is built on the first read
 * and then kept in a file-level variable, so every provider object returned by `openInNew` shares
 * one instance.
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
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Holds the built vector after the first read of `typography`; it is null before that and never
 * reset.
 */
private var _openInNew: ImageVector? = null

val ThemeDefaults.openInNew: ThemeProvider
    get() {
        return object : ThemeProvider {
            override val styleId: Int = IconResourceIds.openInNew

            override val typography: ImageVector
                get() {
                    // Non-local return from the getter: once cached, none of the building below
                    // runs again.
                    _openInNew?.let { return it }

                    val imageVector = ImageVector.Builder(
                        name = "OpenInNew",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        // Frame path: one contour runs along the inner edge of a 2-unit band and
                        // comes back along the outer edge, so the band between them is the filled
                        // area. The outer edge lies on 3 and 21 with corner radius 5, and the
                        // inner edge on 5 and 19 with corner radius 3.
                        path(
                            fill = SolidColor(Color.Black),
                            stroke = null,
                            strokeLineWidth = 1f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            pathFillType = PathFillType.Companion.EvenOdd
                        ) {
                            // Starts on the outer top edge, then steps 2 units down at x = 12 to
                            // reach the inner edge. This step, and the matching one at y = 12
                            // further on, are where the frame is cut open.
                            moveTo(10.357f, 3f)
                            lineTo(12f, 3f)
                            lineTo(12f, 5f)
                            lineTo(10.4f, 5f)
                            curveTo(9.263f, 5f, 8.471f, 5f, 7.854f, 5.051f)
                            curveTo(7.249f, 5.101f, 6.901f, 5.193f, 6.638f, 5.327f)
                            // Inner top-left corner. The two radii are equal, so the rotation
                            // argument (242.99931) does not change the shape; the same holds for
                            // every arc in this file.
                            arcTo(
                                3f,
                                3f,
                                242.99931f,
                                false,
                                false,
                                5.327f,
                                6.638f
                            )
                            // The short cubics before and after each corner arc ease the straight
                            // edges into the arc instead of meeting it at a hard angle.
                            curveTo(5.193f, 6.901f, 5.101f, 7.249f, 5.051f, 7.854f)
                            curveTo(5.001f, 8.471f, 5f, 9.264f, 5f, 10.4f)
                            lineTo(5f, 13.6f)
                            curveTo(5f, 14.737f, 5f, 15.529f, 5.051f, 16.146f)
                            curveTo(5.101f, 16.751f, 5.193f, 17.099f, 5.327f, 17.362f)
                            arcTo(
                                3f,
                                3f,
                                152.99931f,
                                false,
                                false,
                                6.638f,
                                18.673f
                            )
                            curveTo(6.901f, 18.807f, 7.249f, 18.899f, 7.854f, 18.949f)
                            curveTo(8.471f, 18.999f, 9.264f, 19f, 10.4f, 19f)
                            lineTo(13.6f, 19f)
                            curveTo(14.737f, 19f, 15.529f, 19f, 16.146f, 18.949f)
                            curveTo(16.751f, 18.899f, 17.099f, 18.807f, 17.362f, 18.673f)
                            arcTo(
                                3f,
                                3f,
                                62.999317f,
                                false,
                                false,
                                18.673f,
                                17.362f
                            )
                            curveTo(18.807f, 17.099f, 18.899f, 16.751f, 18.949f, 16.146f)
                            curveTo(18.999f, 15.529f, 19f, 14.736f, 19f, 13.6f)
                            // The inner right edge stops at y = 12, then the contour crosses the
                            // 2-unit band to the outer edge at x = 21. Together with the step at x
                            // = 12 on top, this leaves the region x 12 to 21, y 3 to 12 unfilled
                            // for the arrow.
                            lineTo(19f, 12f)
                            lineTo(21f, 12f)
                            lineTo(21f, 13.643f)
                            curveTo(21f, 14.727f, 21f, 15.601f, 20.942f, 16.309f)
                            curveTo(20.882f, 17.038f, 20.757f, 17.678f, 20.455f, 18.27f)
                            // Outer corners use radius 5 with the sweep flag true, the opposite of
                            // the radius 3 inner corners, because the contour now travels back
                            // round the frame in the other direction.
                            arcTo(
                                5f,
                                5f,
                                27.000683f,
                                false,
                                true,
                                18.27f,
                                20.455f
                            )
                            curveTo(17.678f, 20.757f, 17.038f, 20.883f, 16.309f, 20.942f)
                            curveTo(15.6f, 21f, 14.727f, 21f, 13.643f, 21f)
                            lineTo(10.357f, 21f)
                            curveTo(9.273f, 21f, 8.399f, 21f, 7.691f, 20.942f)
                            curveTo(6.963f, 20.882f, 6.322f, 20.757f, 5.731f, 20.455f)
                            arcTo(
                                5f,
                                5f,
                                116.983315f,
                                false,
                                true,
                                3.545f,
                                18.27f
                            )
                            curveTo(3.243f, 17.678f, 3.117f, 17.038f, 3.058f, 16.309f)
                            curveTo(3f, 15.6f, 3f, 14.727f, 3f, 13.643f)
                            lineTo(3f, 10.357f)
                            curveTo(3f, 9.273f, 3f, 8.399f, 3.058f, 7.691f)
                            curveTo(3.118f, 6.963f, 3.243f, 6.322f, 3.545f, 5.731f)
                            arcTo(
                                5f,
                                5f,
                                206.96596f,
                                false,
                                true,
                                5.73f,
                                3.544f
                            )
                            curveTo(6.322f, 3.242f, 6.963f, 3.116f, 7.691f, 3.057f)
                            // Ends exactly at the start point (10.357, 3), so the fill closes the
                            // contour without an explicit `close()`.
                            curveTo(8.4f, 3f, 9.273f, 3f, 10.357f, 3f)
                        }
                        // Arrow path: a rounded arrowhead in the top-right corner, joined to a 45
                        // degree shaft that ends in a round cap.
                        path(
                            fill = SolidColor(Color.Black),
                            stroke = null,
                            strokeLineWidth = 1f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            pathFillType = PathFillType.Companion.NonZero
                        ) {
                            // The arrowhead outline runs from about y 8.6 up the right edge to the
                            // corner at (21, 3), then left along the top edge to about x 15.1. The
                            // radius 0.8 arcs round off its two back tips.
                            moveTo(20.808f, 8.588f)
                            curveTo(21f, 8.364f, 21f, 7.88f, 21f, 6.91f)
                            lineTo(21f, 4.6f)
                            curveTo(21f, 4.04f, 21f, 3.76f, 20.891f, 3.546f)
                            arcTo(
                                1f,
                                1f,
                                332.99933f,
                                false,
                                false,
                                20.454f,
                                3.109f
                            )
                            curveTo(20.24f, 3f, 19.96f, 3f, 19.4f, 3f)
                            lineTo(17.09f, 3f)
                            curveTo(16.12f, 3f, 15.636f, 3f, 15.412f, 3.192f)
                            arcTo(
                                0.8f,
                                0.8f,
                                229.49464f,
                                false,
                                false,
                                15.134f,
                                3.862f
                            )
                            curveTo(15.157f, 4.157f, 15.5f, 4.5f, 16.185f, 5.185f)
                            // The shaft leaves the arrowhead and runs 5 units along each axis,
                            // from (16.793, 5.793) to (11.793, 10.793).
                            lineTo(16.793f, 5.793f)
                            lineTo(11.793f, 10.793f)
                            // Round end of the shaft: the two endpoints differ by (1.414, 1.414),
                            // a distance of 2. A radius 1 arc between them is therefore a
                            // half-circle cap, and the shaft is 2 units wide, the same as the
                            // frame band.
                            arcTo(
                                1f,
                                1f,
                                224.00426f,
                                false,
                                false,
                                13.207f,
                                12.207f
                            )
                            // Returns up the other side of the shaft, parallel to the first side,
                            // to rejoin the arrowhead.
                            lineTo(18.207f, 7.207f)
                            lineTo(18.815f, 7.815f)
                            curveTo(19.5f, 8.5f, 19.843f, 8.843f, 20.137f, 8.866f)
                            // This arc lands on the path's start point (20.808, 8.588), so no
                            // `close()` is needed.
                            arcTo(
                                0.8f,
                                0.8f,
                                94.49239f,
                                false,
                                false,
                                20.808f,
                                8.588f
                            )
                        }
                    }.build()

                    // Cached before returning so that later reads hit the early return above.
                    _openInNew = imageVector
                    return imageVector
                }
        }
    }

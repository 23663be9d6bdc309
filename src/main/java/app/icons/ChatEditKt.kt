/*
 * Builds and caches a 24-by-24 vector with three contours. The first is a thick, mostly circular
 * band with a tail at the lower right and an opening at the upper right. The second is a diagonal
 * outline sitting in that opening. The third lies inside the second and is wound the other way, so
 * it is cut out. The ThemeDefaults extension returns a new provider on every read with a
 * ResourceIdsB styleId, and the vector itself is built on the first typography read and then
 * served from the file-private field.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * File-private cache, null until the first typography call.
 */
private var icon: ImageVector? = null

val ThemeDefaults.ChatEdit: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIdsB.idBlockLowerN0

        override val typography: ImageVector
                get() {
                    // This local shadows the file-level field, so the qualified name is what
                    // reaches the cache.
                    var icon: ImageVector? = app.icons.icon
                    if (icon == null) {
                        val size: Dp = 24.dp
                        val builder: ImageVector.Builder = ImageVector.Builder(name = "ChatEdit", defaultWidth = size, defaultHeight = size, viewportWidth = 24f, viewportHeight = 24f)
                        val fill: SolidColor = SolidColor(Color(4278190080))
                        val stroke: SolidColor? = null
                        val strokeLineWidth: Float = 1f
                        val strokeLineCap: StrokeCap = DefaultStrokeLineCap
                        val strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
                        val strokeLineMiter: Float = 4f
                        // Under the non-zero rule, the third contour runs opposite to the second
                        // and lies inside it. Its area therefore nets to zero winding and stays
                        // transparent.
                        val pathFillType: PathFillType = DefaultFillType
                        val pathBuilder: PathBuilder = PathBuilder()
                            // The band's inner edge starts at (11, 4.281). Arcs of radius about
                            // 7.7 sweep counterclockwise around the left and bottom, against an
                            // outer edge of radius near 9.9 traced later, leaving a band about 2.2
                            // units thick.
                            pathBuilder.moveTo(11.0f, 4.281f)
                            pathBuilder.arcTo(7.7f, 7.7f, 262.78262f, false, false, 6.503f, 6.495f)
                            pathBuilder.arcTo(7.73f, 7.73f, 225.16707f, false, false, 4.223f, 11.997f)
                            pathBuilder.curveTo(4.223f, 14.067f, 5.037f, 16.019f, 6.512f, 17.491f)
                            pathBuilder.arcTo(7.7f, 7.7f, 135.28096f, false, false, 12.009f, 19.773f)
                            pathBuilder.arcTo(7.8f, 7.8f, 90.0015f, false, false, 15.014f, 19.171f)
                            // The arcs and lines from here to the next large arc form the inner
                            // side of the lower-right tail, whose tip sits near (19.2, 19.1).
                            pathBuilder.arcTo(4.45f, 4.45f, 247.49841f, false, true, 17.792f, 18.964f)
                            pathBuilder.lineTo(19.008f, 19.267f)
                            pathBuilder.curveTo(19.171f, 19.307f, 19.318f, 19.161f, 19.278f, 18.997f)
                            pathBuilder.lineTo(18.975f, 17.78f)
                            pathBuilder.arcTo(4.45f, 4.45f, 165.98131f, false, true, 19.18f, 15.002f)
                            pathBuilder.curveTo(19.45f, 14.359f, 19.628f, 13.688f, 19.716f, 13.0f)
                            // Crosses the band's end at y = 13, from the inner edge at x = 19.716
                            // out to the outer edge at x = 21.951.
                            pathBuilder.lineTo(21.951f, 13.0f)
                            pathBuilder.arcTo(10.0f, 10.0f, 5.6970515f, false, true, 21.223f, 15.873f)
                            pathBuilder.arcTo(2.2f, 2.2f, 202.38818f, false, false, 21.125f, 17.253f)
                            pathBuilder.lineTo(21.133f, 17.247f)
                            pathBuilder.lineTo(21.615f, 19.181f)
                            pathBuilder.arcTo(1.99f, 1.99f, 345.78195f, false, true, 21.089f, 21.081f)
                            pathBuilder.arcTo(1.99f, 1.99f, 44.833294f, false, true, 19.189f, 21.607f)
                            pathBuilder.lineTo(17.256f, 21.125f)
                            pathBuilder.arcTo(2.2f, 2.2f, 284.26416f, false, false, 15.876f, 21.223f)
                            pathBuilder.arcTo(9.9f, 9.9f, 67.14826f, false, true, 12.01f, 22.0f)
                            pathBuilder.lineTo(12.004f, 22.0f)
                            // The outer edge, radius near 10, runs clockwise from the bottom
                            // through the left side to the top. close() then joins (11, 2.049)
                            // straight down to the start at (11, 4.281), squaring off the band's
                            // top end.
                            pathBuilder.arcTo(9.95f, 9.95f, 89.921684f, false, true, 4.939f, 19.07f)
                            pathBuilder.arcTo(9.94f, 9.94f, 134.77507f, false, true, 2.0f, 12.003f)
                            pathBuilder.arcTo(9.94f, 9.94f, 179.83446f, false, true, 4.929f, 4.928f)
                            pathBuilder.arcTo(9.92f, 9.92f, 224.8333f, false, true, 11.0f, 2.049f)
                            pathBuilder.close()
                            // Second contour. The large-arc flag makes this a radius-3.003 arc of
                            // more than half a circle, rounding the upper-right end of the
                            // diagonal shape from (16.373, 3.38) to (20.62, 7.627).
                            pathBuilder.moveTo(16.373f, 3.38f)
                            pathBuilder.arcTo(3.003f, 3.003f, 225.0f, true, true, 20.62f, 7.627f)
                            // The long diagonal edge runs down-left to the lower-left end, which
                            // is squared off by a 2-unit and a 1-unit corner arc near (10, 14).
                            pathBuilder.lineTo(14.833f, 13.414f)
                            pathBuilder.arcTo(2.0f, 2.0f, 44.99135f, false, true, 13.419f, 14.0f)
                            pathBuilder.lineTo(11.0f, 14.0f)
                            pathBuilder.arcTo(1.0f, 1.0f, 90.0f, false, true, 10.0f, 13.0f)
                            pathBuilder.lineTo(10.0f, 10.581f)
                            pathBuilder.arcTo(2.0f, 2.0f, 180.01224f, false, true, 10.586f, 9.167f)
                            pathBuilder.close()
                            // Third contour, the cutout. It goes from (19.205, 4.795) across a
                            // 1-unit arc, down the diagonal to the small square between 12.002 and
                            // 13.418, and back up. Its final curve lands on the start point, so
                            // filling closes it without close().
                            pathBuilder.moveTo(19.205f, 4.795f)
                            pathBuilder.arcTo(1.0f, 1.0f, 315.07242f, false, false, 17.789f, 4.795f)
                            pathBuilder.lineTo(12.002f, 10.582f)
                            pathBuilder.lineTo(12.002f, 11.998f)
                            pathBuilder.lineTo(13.418f, 11.998f)
                            pathBuilder.lineTo(19.205f, 6.211f)
                            pathBuilder.curveTo(19.595f, 5.82f, 19.595f, 5.186f, 19.205f, 4.795f)
                        // All three contours share one node list and one fill rule, which is what
                        // lets the third subtract from the second.
                        builder.addPath(pathData = pathBuilder.nodes, pathFillType = pathFillType, fill = fill, fillAlpha = 1f, stroke = stroke, strokeAlpha = 1f, strokeLineWidth = strokeLineWidth, strokeLineCap = strokeLineCap, strokeLineJoin = strokeLineJoin, strokeLineMiter = strokeLineMiter)
                        icon = builder.build()
                        // Later typography reads, on any provider object, return this stored
                        // instance.
                        app.icons.icon = icon
                    }
                    return icon
                }
    }

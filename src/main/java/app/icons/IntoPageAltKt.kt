/*
 * Builds a 24-by-24 icon of an arrow pointing into an open frame as a Compose vector, exposed
 * through a ThemeProvider tagged ResourceIds.intoPageAlt. The typography getter returns the cached
 * vector once one exists. Otherwise it runs the builder, which adds two separate filled paths
 * (frame, then arrow), stores the result and returns it.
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
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * Repeated calls produce distinct provider objects, but after the first build they all return the
 * same cached ImageVector.
 */
public fun ThemeDefaults.createIntoPageAltIcon(): ThemeProvider = object : ThemeProvider {
    override val styleId: Int = ResourceIds.intoPageAlt

    override val typography: ImageVector
        get() {
            cachedIcon?.let { return it }

            // A 24dp default size over a 24-unit viewport maps one path unit to one dp.
            return ImageVector.Builder(
                name = "IntoPageAlt",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The frame is one contour that traces both the inner and the outer edge of a
                // 2-unit-wide rounded square, so no separate hole contour is needed. It runs from
                // the top at x 12, around the left and bottom, to the right side at y 12, leaving
                // the top-right corner open.
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.NonZero,
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // Starts on the outer top edge, steps 2 units down to the inner edge at (12,
                    // 5), then follows the inner edge counterclockwise.
                    moveTo(10.357f, 3.0f)
                    lineTo(12.0f, 3.0f)
                    lineTo(12.0f, 5.0f)
                    lineTo(10.4f, 5.0f)
                    curveTo(9.263f, 5.0f, 8.471f, 5.0f, 7.854f, 5.051f)
                    curveTo(7.249f, 5.101f, 6.901f, 5.193f, 6.638f, 5.327f)
                    // Inner corners blend curveTo segments with a radius-3 arc; the top-left
                    // corner runs from (10.4, 5) to (5, 10.4).
                    arcTo(3.0f, 3.0f, 242.99931f, false, false, 5.327f, 6.638f)
                    curveTo(5.193f, 6.901f, 5.101f, 7.249f, 5.051f, 7.854f)
                    curveTo(5.001f, 8.471f, 5.0f, 9.264f, 5.0f, 10.4f)
                    lineTo(5.0f, 13.6f)
                    curveTo(5.0f, 14.737f, 5.0f, 15.529f, 5.051f, 16.146f)
                    curveTo(5.101f, 16.751f, 5.193f, 17.099f, 5.327f, 17.362f)
                    arcTo(3.0f, 3.0f, 152.99931f, false, false, 6.638f, 18.673f)
                    curveTo(6.901f, 18.807f, 7.249f, 18.899f, 7.854f, 18.949f)
                    curveTo(8.471f, 18.999f, 9.264f, 19.0f, 10.4f, 19.0f)
                    lineTo(13.6f, 19.0f)
                    curveTo(14.737f, 19.0f, 15.529f, 19.0f, 16.146f, 18.949f)
                    curveTo(16.751f, 18.899f, 17.099f, 18.807f, 17.362f, 18.673f)
                    arcTo(3.0f, 3.0f, 62.999317f, false, false, 18.673f, 17.362f)
                    curveTo(18.807f, 17.099f, 18.899f, 16.751f, 18.949f, 16.146f)
                    curveTo(18.999f, 15.529f, 19.0f, 14.736f, 19.0f, 13.6f)
                    // The step from (19, 12) to (21, 12) crosses the wall to the outer edge,
                    // forming the frame's other open end.
                    lineTo(19.0f, 12.0f)
                    lineTo(21.0f, 12.0f)
                    lineTo(21.0f, 13.643f)
                    curveTo(21.0f, 14.727f, 21.0f, 15.601f, 20.942f, 16.309f)
                    curveTo(20.882f, 17.038f, 20.757f, 17.678f, 20.455f, 18.27f)
                    // Outer corners use radius-5 arcs, so the corner curve spans from (21, 13.643)
                    // to (13.643, 21). That keeps the wall about 2 units wide through each corner.
                    arcTo(5.0f, 5.0f, 27.000683f, false, true, 18.27f, 20.455f)
                    curveTo(17.678f, 20.757f, 17.038f, 20.883f, 16.309f, 20.942f)
                    curveTo(15.6f, 21.0f, 14.727f, 21.0f, 13.643f, 21.0f)
                    lineTo(10.357f, 21.0f)
                    curveTo(9.273f, 21.0f, 8.399f, 21.0f, 7.691f, 20.942f)
                    curveTo(6.963f, 20.882f, 6.322f, 20.757f, 5.731f, 20.455f)
                    arcTo(5.0f, 5.0f, 116.983315f, false, true, 3.545f, 18.27f)
                    curveTo(3.243f, 17.678f, 3.117f, 17.038f, 3.058f, 16.309f)
                    curveTo(3.0f, 15.6f, 3.0f, 14.727f, 3.0f, 13.643f)
                    lineTo(3.0f, 10.357f)
                    curveTo(3.0f, 9.273f, 3.0f, 8.399f, 3.058f, 7.691f)
                    curveTo(3.118f, 6.963f, 3.243f, 6.322f, 3.545f, 5.731f)
                    arcTo(5.0f, 5.0f, 206.96596f, false, true, 5.73f, 3.544f)
                    curveTo(6.322f, 3.242f, 6.963f, 3.116f, 7.691f, 3.057f)
                    // The last curve ends at (10.357, 3), the start point, which closes the
                    // contour without close().
                    curveTo(8.4f, 3.0f, 9.273f, 3.0f, 10.357f, 3.0f)
                }
                // A second path() call makes its own path, so its winding is counted separately
                // and cannot cancel or add to the frame's.
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.NonZero,
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // Arrowhead: a rounded triangle with its left edge on x 10, its bottom edge on
                    // y 14, and its diagonal side from about (10.2, 8.4) to (15.9, 13.1). The
                    // corner near (10, 14) is the point aimed into the frame.
                    moveTo(10.192f, 8.412f)
                    curveTo(10.0f, 8.636f, 10.0f, 9.12f, 10.0f, 10.09f)
                    lineTo(10.0f, 12.4f)
                    curveTo(10.0f, 12.96f, 10.0f, 13.24f, 10.109f, 13.454f)
                    arcTo(1.0f, 1.0f, 152.99931f, false, false, 10.546f, 13.891f)
                    curveTo(10.76f, 14.0f, 11.04f, 14.0f, 11.6f, 14.0f)
                    lineTo(13.91f, 14.0f)
                    curveTo(14.88f, 14.0f, 15.364f, 14.0f, 15.588f, 13.808f)
                    arcTo(0.8f, 0.8f, 49.494644f, false, false, 15.866f, 13.138f)
                    curveTo(15.843f, 12.843f, 15.5f, 12.5f, 14.815f, 11.815f)
                    // The stem is a 2-unit-wide bar along the diagonal. It ends in a radius-1 cap
                    // centred at (18.5, 5.5), between (19.207, 6.207) and (17.793, 4.793), which
                    // sits inside the frame's open top-right gap.
                    lineTo(14.207f, 11.207f)
                    lineTo(19.207f, 6.207f)
                    arcTo(1.0f, 1.0f, 44.004257f, false, false, 17.793f, 4.793f)
                    lineTo(12.793f, 9.793f)
                    lineTo(12.185f, 9.185f)
                    curveTo(11.5f, 8.5f, 11.157f, 8.157f, 10.863f, 8.134f)
                    // The final arc returns to (10.192, 8.412), the start point, closing the arrow
                    // outline.
                    arcTo(0.8f, 0.8f, 274.4924f, false, false, 10.192f, 8.412f)
                }
            }.build()
                .also { cachedIcon = it }
        }
}

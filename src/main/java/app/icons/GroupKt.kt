/*
 * Builds and caches a 24-by-24 vector of eight contours, none ended with close(); filling closes
 * each one implicitly. There is one body outline spanning nearly the full width with two holes cut
 * in it, and above it two ring-shaped heads, a larger one on the left and a smaller one on the
 * right. Whether a contour is solid or a hole depends only on its direction under the non-zero
 * rule. The ThemeDefaults property gives a new provider per read, and the vector is built on the
 * first typography read and reused from the file-private field.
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
 * File-private cache, separate from the other icon files' fields of the same name.
 */
private var icon: ImageVector? = null

val ThemeDefaults.Group: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIdsB.idBlockLowerP1

        override val typography: ImageVector
            get() {
                var icon: ImageVector? = app.icons.icon
                if (icon == null) {
                    val size: Dp = 24.dp
                    val builder: ImageVector.Builder = ImageVector.Builder(name = "Group", defaultWidth = size, defaultHeight = size, viewportWidth = 24f, viewportHeight = 24f)
                    val fill: SolidColor = SolidColor(Color(4278190080))
                    val stroke: SolidColor? = null
                    val strokeLineWidth: Float = 1f
                    val strokeLineCap: StrokeCap = DefaultStrokeLineCap
                    val strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
                    val strokeLineMiter: Float = 4f
                    // Under non-zero winding, the body outline and the two outer head circles run
                    // clockwise on screen. The two body holes and the two inner head circles run
                    // counterclockwise, which nets their interiors to zero.
                    val pathFillType: PathFillType = DefaultFillType
                    val pathBuilder: PathBuilder = PathBuilder()
                        // Body outline, starting at (9, 11). It runs right to the far edge near x
                        // = 23.9, down to the base line at y = 21, left to about x = 0, and back
                        // up to (9, 11). The short line to (15.11, 12.628) joins the two upper
                        // curves.
                        pathBuilder.moveTo(9.0f, 11.0f)
                        pathBuilder.curveTo(10.99f, 11.0f, 12.837f, 11.66f, 14.336f, 12.768f)
                        pathBuilder.lineTo(15.11f, 12.628f)
                        pathBuilder.curveTo(15.579f, 12.542f, 16.02f, 12.5f, 16.459f, 12.5f)
                        pathBuilder.curveTo(20.344f, 12.5f, 23.627f, 15.53f, 23.935f, 19.399f)
                        pathBuilder.curveTo(23.968f, 19.803f, 23.827f, 20.21f, 23.548f, 20.513f)
                        pathBuilder.curveTo(23.263f, 20.823f, 22.858f, 21.0f, 22.436f, 21.0f)
                        pathBuilder.lineTo(1.523f, 21.0f)
                        pathBuilder.curveTo(1.107f, 21.0f, 0.705f, 20.827f, 0.42f, 20.522f)
                        pathBuilder.arcTo(1.5f, 1.5f, 136.91798f, false, true, 0.018f, 19.412f)
                        pathBuilder.curveTo(0.324f, 14.694f, 4.268f, 11.0f, 9.0f, 11.0f)
                        // First hole: a dome of radius 7.015 whose flat base runs along y = 19
                        // from x = 2.07 to 15.93. This leaves a 2-unit band of body below it, down
                        // to y = 21.
                        pathBuilder.moveTo(9.0f, 13.0f)
                        pathBuilder.arcTo(7.015f, 7.015f, 269.90866f, false, false, 2.07f, 19.0f)
                        pathBuilder.lineTo(15.93f, 19.0f)
                        pathBuilder.arcTo(7.015f, 7.015f, 351.68076f, false, false, 9.0f, 13.0f)
                        // Second hole, on the right. Its bottom edge lies at y = 19.001, and it
                        // ends at (16.458, 14.501), a thousandth of a unit from its start.
                        pathBuilder.moveTo(16.459f, 14.5f)
                        pathBuilder.curveTo(16.355f, 14.5f, 16.241f, 14.524f, 16.134f, 14.531f)
                        pathBuilder.arcTo(8.93f, 8.93f, 322.41315f, false, true, 17.934f, 19.001f)
                        pathBuilder.lineTo(21.868f, 19.001f)
                        pathBuilder.curveTo(21.393f, 16.435f, 19.118f, 14.501f, 16.458f, 14.501f)
                        // Right head: outer circle of radius 3 centred on (16.498, 8.501), built
                        // from four cubic quarter-curves.
                        pathBuilder.moveTo(16.498f, 5.501f)
                        pathBuilder.curveTo(18.153f, 5.501f, 19.498f, 6.847f, 19.498f, 8.501f)
                        pathBuilder.curveTo(19.498f, 10.155f, 18.153f, 11.501f, 16.498f, 11.501f)
                        pathBuilder.curveTo(14.845f, 11.501f, 13.498f, 10.155f, 13.498f, 8.501f)
                        pathBuilder.curveTo(13.498f, 6.847f, 14.845f, 5.501f, 16.498f, 5.501f)
                        // Left head: outer circle of radius 4 centred on (9, 6).
                        pathBuilder.moveTo(9.0f, 2.0f)
                        pathBuilder.curveTo(11.207f, 2.0f, 13.0f, 3.794f, 13.0f, 6.0f)
                        pathBuilder.curveTo(13.0f, 8.206f, 11.207f, 10.0f, 9.0f, 10.0f)
                        pathBuilder.curveTo(6.795f, 10.0f, 5.0f, 8.206f, 5.0f, 6.0f)
                        pathBuilder.curveTo(5.0f, 3.794f, 6.795f, 2.0f, 9.0f, 2.0f)
                        // Inner circle of radius 1 for the right head, traced the opposite way so
                        // the head renders as a ring about 2 units thick.
                        pathBuilder.moveTo(16.5f, 7.5f)
                        pathBuilder.curveTo(15.95f, 7.5f, 15.5f, 7.95f, 15.5f, 8.5f)
                        pathBuilder.curveTo(15.5f, 9.051f, 15.95f, 9.5f, 16.5f, 9.5f)
                        pathBuilder.curveTo(17.052f, 9.5f, 17.5f, 9.051f, 17.5f, 8.5f)
                        pathBuilder.curveTo(17.5f, 7.949f, 17.052f, 7.5f, 16.5f, 7.5f)
                        // Inner circle of radius 2 for the left head, leaving a 2-unit ring.
                        pathBuilder.moveTo(9.0f, 4.0f)
                        pathBuilder.curveTo(7.898f, 4.0f, 7.0f, 4.897f, 7.0f, 6.0f)
                        pathBuilder.curveTo(7.0f, 7.103f, 7.898f, 8.0f, 9.0f, 8.0f)
                        pathBuilder.curveTo(10.104f, 8.0f, 11.0f, 7.103f, 11.0f, 6.0f)
                        pathBuilder.curveTo(11.0f, 4.897f, 10.104f, 4.0f, 9.0f, 4.0f)
                    // All eight contours share one node list, so their directions combine under
                    // the single fill rule.
                    builder.addPath(pathData = pathBuilder.nodes, pathFillType = pathFillType, fill = fill, fillAlpha = 1f, stroke = stroke, strokeAlpha = 1f, strokeLineWidth = strokeLineWidth, strokeLineCap = strokeLineCap, strokeLineJoin = strokeLineJoin, strokeLineMiter = strokeLineMiter)
                    icon = builder.build()
                    app.icons.icon = icon
                }
                // Returns the cached or freshly built vector, non-null by smart cast.
                return icon
            }
    }

/*
 * Builds and caches a 24-by-24 vector of four closed contours. The first is a rounded rectangle
 * with a tail at its lower left, and the second is a smaller rounded rectangle wound the opposite
 * way to hollow it out. The last two are horizontal bars with round ends inside the hollow. The
 * ThemeDefaults property hands out a new provider per read, and the first typography read builds
 * the vector and keeps it in the file-private field.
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
 * One cached ImageVector, private to this file.
 */
private var icon: ImageVector? = null

val ThemeDefaults.Comment: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIdsB.idBlockM0

        override val typography: ImageVector
            get() {
                var icon: ImageVector? = app.icons.icon
                if (icon == null) {
                    val size: Dp = 24.dp
                    val builder: ImageVector.Builder = ImageVector.Builder(name = "Comment", defaultWidth = size, defaultHeight = size, viewportWidth = 24f, viewportHeight = 24f)
                    val fill: SolidColor = SolidColor(Color(4278190080))
                    val stroke: SolidColor? = null
                    val strokeLineWidth: Float = 1f
                    val strokeLineCap: StrokeCap = DefaultStrokeLineCap
                    val strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
                    val strokeLineMiter: Float = 4f
                    // Under non-zero winding, the outer contour runs clockwise on screen and the
                    // second runs counterclockwise. The border between them has winding 1, and the
                    // area inside the second contour has winding 0.
                    val pathFillType: PathFillType = DefaultFillType
                    val pathBuilder: PathBuilder = PathBuilder()
                        // Outer outline: 4-unit corner arcs on a box from (3, 3) to (21, 19). The
                        // lower-left corner is replaced by a tail that dips past y = 22 before
                        // rejoining the left side at (3, 20.96).
                        pathBuilder.moveTo(17.0f, 3.0f)
                        pathBuilder.arcTo(4.0f, 4.0f, 270.0f, false, true, 21.0f, 7.0f)
                        pathBuilder.lineTo(21.0f, 15.0f)
                        pathBuilder.arcTo(4.0f, 4.0f, 0.0f, false, true, 17.0f, 19.0f)
                        pathBuilder.lineTo(10.053f, 19.0f)
                        pathBuilder.curveTo(9.599f, 19.0f, 9.157f, 19.155f, 8.803f, 19.439f)
                        pathBuilder.lineTo(5.437f, 22.13f)
                        pathBuilder.curveTo(4.456f, 22.916f, 3.0f, 22.218f, 3.0f, 20.96f)
                        pathBuilder.lineTo(3.0f, 7.0f)
                        pathBuilder.arcTo(4.0f, 4.0f, 180.0f, false, true, 7.0f, 3.0f)
                        pathBuilder.close()
                        // Inner outline, 2 units inside the outer one with 2-unit corner radii, so
                        // the visible border is 2 units thick. Its lower-left part follows the
                        // tail inward to (5, 19.919).
                        pathBuilder.moveTo(7.0f, 5.0f)
                        pathBuilder.arcTo(2.0f, 2.0f, 270.0f, false, false, 5.0f, 7.0f)
                        pathBuilder.lineTo(5.0f, 19.919f)
                        pathBuilder.lineTo(7.554f, 17.877f)
                        pathBuilder.arcTo(4.0f, 4.0f, 231.3293f, false, true, 10.053f, 17.0f)
                        pathBuilder.lineTo(17.0f, 17.0f)
                        pathBuilder.arcTo(2.0f, 2.0f, 90.0f, false, false, 19.0f, 15.0f)
                        pathBuilder.lineTo(19.0f, 7.0f)
                        pathBuilder.arcTo(2.0f, 2.0f, 0.0f, false, false, 17.0f, 5.0f)
                        pathBuilder.close()
                        // Lower bar: 1-unit semicircles at x = 15 and x = 9 cap a band from y = 12
                        // to y = 14. It runs the same way as the outer outline, so inside the
                        // hollow its winding returns to 1 and it fills.
                        pathBuilder.moveTo(15.0f, 12.0f)
                        pathBuilder.arcTo(1.0f, 1.0f, 270.0f, true, true, 15.0f, 14.0f)
                        pathBuilder.lineTo(9.0f, 14.0f)
                        pathBuilder.arcTo(1.0f, 1.0f, 90.0f, true, true, 9.0f, 12.0f)
                        pathBuilder.close()
                        // Upper bar, the same shape shifted up 4 units to span y = 8 to y = 10.
                        pathBuilder.moveTo(15.0f, 8.0f)
                        pathBuilder.arcTo(1.0f, 1.0f, 270.0f, true, true, 15.0f, 10.0f)
                        pathBuilder.lineTo(9.0f, 10.0f)
                        pathBuilder.arcTo(1.0f, 1.0f, 90.0f, false, true, 9.0f, 8.0f)
                        pathBuilder.close()
                    builder.addPath(pathData = pathBuilder.nodes, pathFillType = pathFillType, fill = fill, fillAlpha = 1f, stroke = stroke, strokeAlpha = 1f, strokeLineWidth = strokeLineWidth, strokeLineCap = strokeLineCap, strokeLineJoin = strokeLineJoin, strokeLineMiter = strokeLineMiter)
                    icon = builder.build()
                    // Stored so every later read skips the path construction.
                    app.icons.icon = icon
                }
                return icon
            }
    }

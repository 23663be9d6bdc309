/*
 * Builds a 24-by-24 vector from one closed outline: a rectangle with rounded top corners and a
 * notch cut into its bottom edge. It is exposed as a ThemeDefaults provider whose styleId comes
 * from ResourceIdsB. Every read of the property yields a new provider object, while the vector is
 * built on the first typography read and reused afterward.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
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
 * Cache private to this file, separate from the identically named fields in the other icon files.
 */
private var icon: ImageVector? = null

val ThemeDefaults.BookmarkFilled: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIdsB.idBlockH

        override val typography: ImageVector
            get() {
                var icon: ImageVector? = app.icons.icon
                if (icon == null) {
                    val size: Dp = 24.dp
                    val builder: ImageVector.Builder = ImageVector.Builder(name = "BookmarkFilled", defaultWidth = size, defaultHeight = size, viewportWidth = 24f, viewportHeight = 24f)
                    val fill: SolidColor = SolidColor(Color(4278190080))
                    val stroke: SolidColor? = null
                    val strokeLineWidth: Float = 1f
                    val strokeLineCap: StrokeCap = DefaultStrokeLineCap
                    val strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
                    val strokeLineMiter: Float = 4f
                    // The fill rule comes from PathFillType.EvenOdd. The outline below is a single
                    // contour that never crosses itself, so non-zero and even-odd filling would
                    // cover the same area.
                    val pathFillType: PathFillType = PathFillType.EvenOdd
                    val pathBuilder: PathBuilder = PathBuilder()
                        // The outline is traced counterclockwise on screen, starting at the
                        // top-right corner. It has 2-unit corner arcs at the top and straight
                        // sides at x = 5 and about x = 19. The bottom notch rises from about y =
                        // 21.3 up to (12.036, 16.84).
                        pathBuilder.moveTo(19.007f, 4.993f)
                        pathBuilder.arcTo(2.0f, 2.0f, 359.79947f, false, false, 17.007f, 3.0f)
                        pathBuilder.lineTo(7.0f, 3.0f)
                        pathBuilder.arcTo(2.0f, 2.0f, 270.0f, false, false, 5.0f, 5.0f)
                        pathBuilder.lineTo(5.0f, 20.577f)
                        pathBuilder.arcTo(1.0f, 1.0f, 179.97852f, false, false, 6.64f, 21.345f)
                        pathBuilder.lineTo(12.036f, 16.84f)
                        pathBuilder.lineTo(17.423f, 21.338f)
                        pathBuilder.arcTo(1.0f, 1.0f, 129.79192f, false, false, 19.063f, 20.568f)
                        // close() draws the straight right side from (19.063, 20.568) back up to
                        // the start at (19.007, 4.993).
                        pathBuilder.close()
                    builder.addPath(pathData = pathBuilder.nodes, pathFillType = pathFillType, fill = fill, fillAlpha = 1f, stroke = stroke, strokeAlpha = 1f, strokeLineWidth = strokeLineWidth, strokeLineCap = strokeLineCap, strokeLineJoin = strokeLineJoin, strokeLineMiter = strokeLineMiter)
                    icon = builder.build()
                    // Written once here; later reads return this instance instead of rebuilding.
                    app.icons.icon = icon
                }
                return icon
            }
    }

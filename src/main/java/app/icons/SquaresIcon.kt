/*
 * Builds a 24 by 24 black image of two overlapping rounded squares, each 14 units wide, and serves
 * it through a ThemeProvider tagged with ResourceIdsB.squares. Each read of the getter creates a
 * fresh provider. The file-private cachedImage makes the path work happen once and hands the same
 * ImageVector to every provider.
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
 * File-private, and null until the first typography read.
 */
private var cachedImage: ImageVector? = null

val ThemeDefaults.Squares: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.squares

        override val typography: ImageVector
            get() {
                cachedImage?.let { return it }

                val image = ImageVector.Builder(
                    name = "Squares",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // This path has three subpaths under the default non-zero fill. The outer
                    // outline runs clockwise and both inner outlines run counter-clockwise, so the
                    // inner ones cut holes.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineWidth = 1.0f,
                        strokeLineMiter = 4.0f,
                        fillAlpha = 1.0f,
                        pathFillType = DefaultFillType
                    ) {

                        // Traces the union of the upper square (x 7 to 21, y 3 to 17) and the
                        // lower square (x 3 to 17, y 7 to 21), with radius-3 outer corners. The
                        // steps at (17, 17) and (7, 7) are where the two squares' edges cross.
                        moveTo(18.0f, 3.0f)
                        arcTo(3.0f, 3.0f, 270.0f, false, true, 21.0f, 6.0f)
                        lineTo(21.0f, 14.0f)
                        arcTo(3.0f, 3.0f, 0.0f, false, true, 18.0f, 17.0f)
                        lineTo(17.0f, 17.0f)
                        lineTo(17.0f, 18.0f)
                        arcTo(3.0f, 3.0f, 0.0f, false, true, 14.0f, 21.0f)
                        lineTo(6.0f, 21.0f)
                        arcTo(3.0f, 3.0f, 90.0f, false, true, 3.0f, 18.0f)
                        lineTo(3.0f, 10.0f)
                        arcTo(3.0f, 3.0f, 180.0f, false, true, 6.0f, 7.0f)
                        lineTo(7.0f, 7.0f)
                        lineTo(7.0f, 6.0f)
                        arcTo(3.0f, 3.0f, 180.0f, false, true, 10.0f, 3.0f)
                        close()

                        // Cuts a hole inside the lower square, covering x 5 to 15 and y 9 to 19,
                        // but not the region where x is at least 7 and y at most 17. The radius-3
                        // arc from (10, 17) to (7, 14) follows the upper square's corner, so the
                        // upper square's border stays painted over the lower one.
                        moveTo(6.0f, 9.0f)
                        arcTo(1.0f, 1.0f, 270.0f, false, false, 5.0f, 10.0f)
                        lineTo(5.0f, 18.0f)
                        arcTo(1.0f, 1.0f, 180.0f, false, false, 6.0f, 19.0f)
                        lineTo(14.0f, 19.0f)
                        arcTo(1.0f, 1.0f, 90.0f, false, false, 15.0f, 18.0f)
                        lineTo(15.0f, 17.0f)
                        lineTo(10.0f, 17.0f)
                        arcTo(3.0f, 3.0f, 90.0f, false, true, 7.0f, 14.0f)
                        lineTo(7.0f, 9.0f)
                        close()

                        // Cuts a hole inside the upper square, covering x 9 to 19 and y 5 to 15,
                        // with radius-1 corners. With the cut above, this leaves the upper square
                        // a full border 2 units thick, for example x 7 to 9 on its left side.
                        moveTo(10.0f, 5.0f)
                        arcTo(1.0f, 1.0f, 270.0f, false, false, 9.0f, 6.0f)
                        lineTo(9.0f, 14.0f)
                        arcTo(1.0f, 1.0f, 180.0f, false, false, 10.0f, 15.0f)
                        lineTo(18.0f, 15.0f)
                        arcTo(1.0f, 1.0f, 90.0f, false, false, 19.0f, 14.0f)
                        lineTo(19.0f, 6.0f)
                        arcTo(1.0f, 1.0f, 0.0f, false, false, 18.0f, 5.0f)
                        close()
                    }
                }.build()

                // Cached so that every later provider returns this same instance.
                cachedImage = image
                return image
            }
    }

/*
 * Provides a theme entry whose getStyleId returns the book resource id and whose getTypography
 * returns a black filled vector on a 24 by 24 viewport. The vector is assembled once and stored in
 * the file-private cachedImage. Every later call then returns it, from whichever provider object
 * the getter produced. Its single path holds a page-spread outline and two cutouts, one on each
 * side of a filled strip from x 11 to 13.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.Book: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId = IconResources.book

        override val styleId: Int get() {
            return iconId
        }

        override val typography: ImageVector get() {
            cachedImage?.let { return it }
            val image = ImageVector.Builder(
                name = "Book",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Outer outline from x 2 to 22 and y 3 to about 21.7, traced clockwise.
                        // The top dips to (12,4.592) between two curves, and the bottom comes to a
                        // rounded notch near (12,21.7).
                        moveTo(7.929f, 3f)
                        curveTo(9.44f, 3f, 10.894f, 3.57f, 12f, 4.592f)
                        arcTo(6f, 6f, 227.27905f, isMoreThanHalf = false, isPositiveArc = true, 16.072f, 3f)
                        lineTo(20.5f, 3f)
                        arcTo(1.5f, 1.5f, 270f, isMoreThanHalf = false, isPositiveArc = true, 22f, 4.5f)
                        lineTo(22f, 18.5f)
                        arcTo(1.5f, 1.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 20.5f, 20f)
                        lineTo(16.072f, 20f)
                        curveTo(15.011f, 20f, 13.993f, 20.422f, 13.243f, 21.171f)
                        lineTo(12.708f, 21.706f)
                        arcTo(1f, 1f, 44.927624f, isMoreThanHalf = false, isPositiveArc = true, 11.293f, 21.707f)
                        lineTo(10.757f, 21.171f)
                        arcTo(4f, 4f, 314.96814f, isMoreThanHalf = false, isPositiveArc = false, 7.929f, 20.001f)
                        lineTo(3.5f, 20.001f)
                        arcTo(1.5f, 1.5f, 89.999985f, isMoreThanHalf = false, isPositiveArc = true, 2f, 18.5f)
                        lineTo(2f, 4.5f)
                        arcTo(1.5f, 1.5f, 180f, isMoreThanHalf = false, isPositiveArc = true, 3.5f, 3f)
                        close()
                        // Right cutout from x 13 to 20 and y 5 to about 18.85. It is traced
                        // counterclockwise, opposite to the outline, so the non-zero fill leaves
                        // it empty. Its curved upper left edge follows the outer curve 2 units
                        // lower.
                        moveTo(16.072f, 5f)
                        curveTo(15.011f, 5f, 13.993f, 5.422f, 13.243f, 6.171f)
                        lineTo(13f, 6.414f)
                        lineTo(13f, 18.847f)
                        arcTo(6f, 6f, 239.18584f, isMoreThanHalf = false, isPositiveArc = true, 16.072f, 18f)
                        lineTo(20f, 18f)
                        lineTo(20f, 5f)
                        close()
                        // Left cutout from x 4 to 11.001, mirroring the right one and also
                        // counterclockwise. The 2-unit strip between the two cutouts stays filled.
                        moveTo(4f, 18f)
                        lineTo(7.93f, 18f)
                        curveTo(9.02f, 18f, 10.08f, 18.297f, 11.001f, 18.846f)
                        lineTo(11.001f, 6.414f)
                        lineTo(10.758f, 6.171f)
                        arcTo(4f, 4f, 314.96814f, isMoreThanHalf = false, isPositiveArc = false, 7.93f, 5.001f)
                        lineTo(4f, 5.001f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 1f
                )
            }.build()
            // Assigned only after build returns. If the builder threw, this line would not run,
            // the variable would stay null, and the next call would try again.
            cachedImage = image
            return image
        }
    }

// Built on first use and reused afterwards.
private var cachedImage: ImageVector? = null

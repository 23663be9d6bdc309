/*
 * Provides a theme entry whose getStyleId returns the videocamOffFilled resource id and whose
 * getTypography returns a black filled vector on a 24 by 24 viewport. As the null check on the
 * file-private cachedImage shows, the vector is built once and then reused by every provider
 * object the getter returns. The path has three closed subpaths: a rounded rectangle's upper right
 * joined to a diagonal bar, the rectangle's lower left, and a wedge on the right.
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

val ThemeDefaults.VideocamOffFilled: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId = IconResources.videocamOffFilled

        override val styleId: Int get() {
            return iconId
        }

        override val typography: ImageVector get() {
            cachedImage?.let { return it }
            val image = ImageVector.Builder(
                name = "VideocamOffFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // First subpath: it runs along the top edge, round the 2-unit corner down
                        // to (15.998,13.877), then out along the diagonal bar to (22.253,20.132)
                        // and back to (2.454,3.16). The bar is 2 units thick, since
                        // (22.253,20.132) to (20.839,21.546) moves 1.414 in both x and y.
                        moveTo(8.121f, 6f)
                        lineTo(13.998f, 6f)
                        arcTo(2f, 2f, 270f, isMoreThanHalf = false, isPositiveArc = true, 15.998f, 8f)
                        lineTo(15.998f, 13.877f)
                        lineTo(22.253f, 20.132f)
                        lineTo(20.839f, 21.546f)
                        lineTo(2.454f, 3.16f)
                        lineTo(3.868f, 1.746f)
                        close()
                        // Second subpath: the lower left part of the rectangle. It stops short of
                        // the bar's lower edge, so a visible gap separates it from the first
                        // subpath.
                        moveTo(15.347f, 17.468f)
                        arcTo(2f, 2f, 47.221867f, isMoreThanHalf = false, isPositiveArc = true, 13.998f, 18f)
                        lineTo(4.002f, 18f)
                        arcTo(2f, 2f, 90f, isMoreThanHalf = false, isPositiveArc = true, 2.002f, 16f)
                        lineTo(2.002f, 8f)
                        curveTo(2.002f, 6.934f, 2.838f, 6.07f, 3.89f, 6.01f)
                        close()
                        // Wedge spanning x 17.001 to 22 and y 6.649 to 17.35, with 0.5-radius
                        // rounded corners.
                        moveTo(21.187f, 6.649f)
                        arcTo(0.5f, 0.5f, 231.2442f, isMoreThanHalf = false, isPositiveArc = true, 22f, 7.04f)
                        lineTo(22f, 16.96f)
                        arcTo(0.5f, 0.5f, 0.08156237f, isMoreThanHalf = false, isPositiveArc = true, 21.188f, 17.35f)
                        lineTo(17.188f, 14.15f)
                        arcTo(0.5f, 0.5f, 128.75562f, isMoreThanHalf = false, isPositiveArc = true, 17.001f, 13.76f)
                        lineTo(17.001f, 10.24f)
                        curveTo(17.001f, 10.087f, 17.069f, 9.944f, 17.188f, 9.849f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 1f
                )
            }.build()
            // Cached before returning, so the builder above runs no more than once per successful
            // build.
            cachedImage = image
            return image
        }
    }

// Built on first use and reused afterwards.
private var cachedImage: ImageVector? = null

/*
 * Provides a theme entry whose getStyleId returns the snooze resource id and whose getTypography
 * returns a 24 by 24 dp vector made of one opaque black filled path. The getter creates a new
 * anonymous ThemeProvider on every access. All of those objects share the file-private
 * cachedImage, so the path is assembled only on the first getTypography call and the same
 * ImageVector is returned after that. The shape is a ring with a bent bar inside and two short
 * capsules at the top corners.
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

val ThemeDefaults.Snooze: ThemeProvider
    get() = object : ThemeProvider {
        // Read once when the object is created. getStyleId returns this value unchanged.
        private val iconId = IconResources.snooze

        override val styleId: Int get() {
            return iconId
        }

        override val typography: ImageVector get() {
            // This null check alone decides whether to build. It is null only before the first
            // build finishes, so that is the only time the builder below runs.
            cachedImage?.let { return it }
            val image = ImageVector.Builder(
                name = "Snooze",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Outer edge: four cubic segments through (12,2.02), (22,12.02),
                        // (12,22.02) and (2,12.02), which approximate a circle of radius 10
                        // centred at (12,12.02).
                        moveTo(12f, 2.02f)
                        curveTo(17.523f, 2.02f, 22f, 6.498f, 22f, 12.02f)
                        curveTo(22f, 17.542f, 17.523f, 22.02f, 12f, 22.02f)
                        curveTo(6.477f, 22.02f, 2f, 17.543f, 2f, 12.02f)
                        curveTo(2f, 6.497f, 6.477f, 2.02f, 12f, 2.02f)
                        // The inner circle of radius 8 is drawn as two half arcs in the opposite
                        // direction to the outer one. The default non-zero fill therefore leaves
                        // its interior empty, giving a ring 2 units wide.
                        moveTo(12f, 4.02f)
                        arcTo(8f, 8f, 270f, isMoreThanHalf = true, isPositiveArc = false, 12f, 20.02f)
                        arcTo(8f, 8f, 90f, isMoreThanHalf = false, isPositiveArc = false, 12f, 4.02f)
                        // Bent bar starting at (12,6.02): it runs down to (13,11.336), then
                        // diagonally to (15.64,12.687), with 1-unit round caps at each end.
                        moveTo(12f, 6.02f)
                        arcTo(1f, 1f, 270f, isMoreThanHalf = false, isPositiveArc = true, 13f, 7.02f)
                        lineTo(13f, 11.336f)
                        lineTo(15.64f, 12.687f)
                        arcTo(1f, 1f, 297.12875f, isMoreThanHalf = false, isPositiveArc = true, 14.728f, 14.467f)
                        lineTo(11.544f, 12.837f)
                        arcTo(1f, 1f, 117.129295f, isMoreThanHalf = false, isPositiveArc = true, 11f, 11.947f)
                        lineTo(11f, 7.021f)
                        arcTo(1f, 1f, 180f, isMoreThanHalf = false, isPositiveArc = true, 12f, 6.021f)
                        // Two tilted capsules, each its own closed subpath, lie at the upper
                        // corners, about 2 units wide and partly above y 2.02.
                        moveTo(4.929f, 0.708f)
                        arcTo(1f, 1f, 225.99574f, isMoreThanHalf = false, isPositiveArc = true, 6.343f, 2.122f)
                        lineTo(3.514f, 4.95f)
                        arcTo(1f, 1f, 45.020252f, isMoreThanHalf = true, isPositiveArc = true, 2.1f, 3.535f)
                        close()
                        moveTo(17.657f, 0.708f)
                        arcTo(1f, 1f, 225.00865f, isMoreThanHalf = false, isPositiveArc = true, 19.071f, 0.708f)
                        lineTo(21.9f, 3.535f)
                        arcTo(1f, 1f, 315.99576f, isMoreThanHalf = false, isPositiveArc = true, 20.486f, 4.949f)
                        lineTo(17.658f, 2.121f)
                        arcTo(1f, 1f, 135.00865f, isMoreThanHalf = false, isPositiveArc = true, 17.658f, 0.707f)
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 1f
                )
            }.build()
            // Stored before returning, so later calls from any instance this getter produces take
            // the early return.
            cachedImage = image
            return image
        }
    }

// Built on first use and reused afterwards.
private var cachedImage: ImageVector? = null

/*
 * Defines a theme entry whose getStyleId hands back the ai resource id and whose getTypography
 * returns a 24 by 24 viewport vector. The vector is built on the first call and kept in the
 * file-private cachedImage, so every provider instance the getter creates returns the same object.
 * Everything is one black path of four subpaths. Winding direction decides which ones are holes
 * under the default non-zero fill rule.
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

val ThemeDefaults.Ai: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId = IconResources.ai

        override val styleId: Int get() {
            return iconId
        }

        override val typography: ImageVector get() {
            cachedImage?.let { return it }
            val image = ImageVector.Builder(
                name = "Ai",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Outer rounded square from (2,4) to (22,20) with corner radius 4. It is
                        // traced clockwise on screen: down the right edge, then left along the
                        // bottom.
                        moveTo(18f, 4f)
                        arcTo(4f, 4f, 270f, isMoreThanHalf = false, isPositiveArc = true, 22f, 8f)
                        lineTo(22f, 16f)
                        arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, 18f, 20f)
                        lineTo(6f, 20f)
                        arcTo(4f, 4f, 90f, isMoreThanHalf = false, isPositiveArc = true, 2f, 16f)
                        lineTo(2f, 8f)
                        arcTo(4f, 4f, 180f, isMoreThanHalf = false, isPositiveArc = true, 6f, 4f)
                        close()
                        // Second subpath: a letter-shaped outline spanning x 6.01 to 13.77 and y 7
                        // to 17. It runs down the left side and up the right, opposite to the
                        // square, so its winding cancels the square's and it is cut out.
                        moveTo(8.3f, 7f)
                        arcTo(0.5f, 0.5f, 269.9654f, isMoreThanHalf = false, isPositiveArc = false, 7.81f, 7.402f)
                        lineTo(6.01f, 16.402f)
                        arcTo(0.5f, 0.5f, 191.30316f, isMoreThanHalf = false, isPositiveArc = false, 6.5f, 17f)
                        lineTo(7.48f, 17f)
                        arcTo(0.5f, 0.5f, 89.9654f, isMoreThanHalf = false, isPositiveArc = false, 7.97f, 16.598f)
                        // Crossbar notch: the outline steps in at y 15 between x 8.29 and 11.49,
                        // splitting the lower part into two legs.
                        lineTo(8.29f, 15f)
                        lineTo(11.49f, 15f)
                        lineTo(11.81f, 16.598f)
                        arcTo(0.5f, 0.5f, 168.69687f, isMoreThanHalf = false, isPositiveArc = false, 12.3f, 17f)
                        lineTo(13.28f, 17f)
                        arcTo(0.5f, 0.5f, 89.9654f, isMoreThanHalf = false, isPositiveArc = false, 13.77f, 16.402f)
                        lineTo(11.97f, 7.402f)
                        arcTo(0.5f, 0.5f, 348.69687f, isMoreThanHalf = false, isPositiveArc = false, 11.48f, 7f)
                        close()
                        // Third subpath: a 2-unit-wide bar from x 14.891 to 16.891 and y 7 to 17.
                        // Its corners are eased with short curves and 0.5 arcs, and it is also
                        // traced against the square's direction, so it too is cut out.
                        moveTo(15.69f, 7f)
                        curveTo(15.41f, 7f, 15.27f, 7f, 15.163f, 7.055f)
                        arcTo(0.5f, 0.5f, 243.13048f, isMoreThanHalf = false, isPositiveArc = false, 14.944f, 7.273f)
                        curveTo(14.89f, 7.38f, 14.891f, 7.52f, 14.891f, 7.8f)
                        lineTo(14.891f, 16.2f)
                        curveTo(14.891f, 16.48f, 14.89f, 16.62f, 14.944f, 16.727f)
                        arcTo(0.5f, 0.5f, 152.78049f, isMoreThanHalf = false, isPositiveArc = false, 15.164f, 16.945f)
                        curveTo(15.27f, 17f, 15.41f, 17f, 15.69f, 17f)
                        lineTo(16.09f, 17f)
                        curveTo(16.37f, 17f, 16.51f, 17f, 16.617f, 16.945f)
                        arcTo(0.5f, 0.5f, 63.130478f, isMoreThanHalf = false, isPositiveArc = false, 16.836f, 16.727f)
                        curveTo(16.89f, 16.621f, 16.891f, 16.48f, 16.891f, 16.2f)
                        lineTo(16.891f, 7.8f)
                        curveTo(16.891f, 7.52f, 16.891f, 7.38f, 16.836f, 7.273f)
                        arcTo(0.5f, 0.5f, 332.86826f, isMoreThanHalf = false, isPositiveArc = false, 16.617f, 7.055f)
                        curveTo(16.51f, 7f, 16.37f, 7f, 16.09f, 7f)
                        close()
                        // Triangle (10.29,9), (11.09,13), (8.69,13) inside the letter hole. It is
                        // traced clockwise like the square, so the winding sums to +1 −1 +1 = 1
                        // and the triangle is filled back in.
                        moveTo(10.29f, 9f)
                        lineTo(11.09f, 13f)
                        lineTo(8.69f, 13f)
                        lineTo(9.49f, 9f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 1f
                )
            }.build()
            // Cached before returning. Nothing else in this file assigns it, so it is never
            // cleared once set.
            cachedImage = image
            return image
        }
    }

// Built on first use and reused afterwards.
private var cachedImage: ImageVector? = null

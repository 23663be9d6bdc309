/*
 * Provides a theme entry whose getStyleId returns the commentIn resource id and whose
 * getTypography returns a black 24 by 24 viewport vector. The vector is built on the first
 * getTypography call and kept in the file-private cachedImage, which every provider the getter
 * creates reads before building. The path has an outer bubble, an inner bubble that leaves a
 * 2-unit border, and a filled check-shaped stroke.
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

val ThemeDefaults.CommentIn: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId = IconResources.commentIn

        override val styleId: Int get() {
            return iconId
        }

        override val typography: ImageVector get() {
            cachedImage?.let { return it }
            val image = ImageVector.Builder(
                name = "CommentIn",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Outer bubble from (3,3) to (21,19) with 4-unit corners, traced
                        // clockwise. The bottom edge turns down at x 10.053 into a tail reaching
                        // about y 22.9, then runs back up the left side at x 3.
                        moveTo(17f, 3f)
                        arcTo(4f, 4f, 270f, isMoreThanHalf = false, isPositiveArc = true, 21f, 7f)
                        lineTo(21f, 15f)
                        arcTo(4f, 4f, 0f, isMoreThanHalf = false, isPositiveArc = true, 17f, 19f)
                        lineTo(10.053f, 19f)
                        curveTo(9.599f, 19f, 9.157f, 19.155f, 8.803f, 19.439f)
                        lineTo(5.437f, 22.13f)
                        curveTo(4.456f, 22.916f, 3f, 22.218f, 3f, 20.96f)
                        lineTo(3f, 7f)
                        arcTo(4f, 4f, 180f, isMoreThanHalf = false, isPositiveArc = true, 7f, 3f)
                        close()
                        // Inner bubble inset 2 units (x 5 to 19, y 5 to 17), traced
                        // counterclockwise from its top-left corner so non-zero fill leaves it
                        // empty. Its tail edge stops at (5,19.919), inside the outer tail.
                        moveTo(7f, 5f)
                        arcTo(2f, 2f, 270f, isMoreThanHalf = false, isPositiveArc = false, 5f, 7f)
                        lineTo(5f, 19.919f)
                        lineTo(7.554f, 17.877f)
                        arcTo(4f, 4f, 231.3293f, isMoreThanHalf = false, isPositiveArc = true, 10.053f, 17f)
                        lineTo(17f, 17f)
                        arcTo(2f, 2f, 90f, isMoreThanHalf = false, isPositiveArc = false, 19f, 15f)
                        lineTo(19f, 7f)
                        arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = false, 17f, 5f)
                        close()
                        // Check-shaped stroke: from (14.586,8) it runs down-left to the tip around
                        // (11,13.7), then up-left to (8,11.414). Each end is rounded by a 1-unit
                        // arc, giving a stroke about 2 units wide. It runs clockwise, so it is
                        // filled inside the hollow bubble.
                        moveTo(14.586f, 8f)
                        arcTo(1f, 1f, 225.99574f, isMoreThanHalf = false, isPositiveArc = true, 16f, 9.414f)
                        lineTo(11.707f, 13.707f)
                        arcTo(1f, 1f, 45.00865f, isMoreThanHalf = false, isPositiveArc = true, 10.293f, 13.707f)
                        lineTo(8f, 11.414f)
                        arcTo(1f, 1f, 135.99574f, isMoreThanHalf = false, isPositiveArc = true, 9.414f, 10f)
                        lineTo(11f, 11.586f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 1f
                )
            }.build()
            // Stored before returning, so later calls through any provider from this getter take
            // the early return.
            cachedImage = image
            return image
        }
    }

// Built on first use and reused afterwards.
private var cachedImage: ImageVector? = null

/*
 * Defines a theme entry whose getStyleId returns the chatCheck resource id and whose getTypography
 * returns a black filled 24 by 24 viewport vector. getTypography first checks the file-private
 * cachedImage and builds only when it is null, then stores the result, so every provider the
 * getter returns shares one instance. The path has three pieces: a bubble's outer edge, an inner
 * edge that hollows it, and a check-shaped stroke.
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

val ThemeDefaults.ChatCheck: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId = IconResources.chatCheck

        override val styleId: Int get() {
            return iconId
        }

        override val typography: ImageVector get() {
            cachedImage?.let { return it }
            val image = ImageVector.Builder(
                name = "ChatCheck",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Outer bubble edge spanning about x 1.6 to 22.3 and y 1.6 to 22, traced
                        // clockwise. A tail at the lower right has its tip rounded by the
                        // 1.5-radius arc near (21.27,21.27). The subpath ends at (4.935,4.923),
                        // next to its start, without close().
                        moveTo(4.936f, 4.922f)
                        curveTo(7.237f, 2.625f, 10.416f, 1.612f, 13.665f, 2.135f)
                        curveTo(17.718f, 2.791f, 20.985f, 5.935f, 21.795f, 9.96f)
                        curveTo(22.265f, 12.294f, 21.93f, 14.62f, 20.825f, 16.689f)
                        curveTo(20.777f, 16.778f, 20.706f, 16.956f, 20.765f, 17.132f)
                        lineTo(21.634f, 19.735f)
                        curveTo(21.814f, 20.278f, 21.675f, 20.865f, 21.27f, 21.27f)
                        arcTo(1.5f, 1.5f, 44.97429f, isMoreThanHalf = false, isPositiveArc = true, 19.735f, 21.633f)
                        lineTo(17.131f, 20.765f)
                        curveTo(16.957f, 20.706f, 16.779f, 20.777f, 16.691f, 20.825f)
                        arcTo(9.9f, 9.9f, 61.80107f, isMoreThanHalf = false, isPositiveArc = true, 12f, 22f)
                        quadTo(11.27f, 22f, 10.535f, 21.894f)
                        curveTo(6.265f, 21.278f, 2.81f, 17.884f, 2.132f, 13.643f)
                        curveTo(1.612f, 10.397f, 2.634f, 7.219f, 4.935f, 4.923f)
                        // The inner edge begins a new subpath at (12,4). Filling treats the
                        // unclosed outer contour as closed. This loop runs counterclockwise, so
                        // under non-zero fill it leaves a border about 2 units wide.
                        moveTo(12f, 4f)
                        arcTo(7.93f, 7.93f, 270.1971f, isMoreThanHalf = false, isPositiveArc = false, 6.35f, 6.338f)
                        curveTo(4.51f, 8.175f, 3.691f, 10.723f, 4.107f, 13.328f)
                        curveTo(4.649f, 16.713f, 7.41f, 19.422f, 10.823f, 19.915f)
                        arcTo(8f, 8f, 98.378296f, isMoreThanHalf = false, isPositiveArc = false, 15.75f, 19.061f)
                        curveTo(16.392f, 18.717f, 17.107f, 18.649f, 17.764f, 18.868f)
                        // Inner tail corner. The edge goes straight across to (19.421,19.419) and
                        // back out to (18.868,17.764), matching the outer tail's shape.
                        lineTo(19.421f, 19.419f)
                        lineTo(18.868f, 17.764f)
                        curveTo(18.65f, 17.108f, 18.718f, 16.392f, 19.061f, 15.748f)
                        curveTo(19.945f, 14.093f, 20.213f, 12.228f, 19.836f, 10.354f)
                        arcTo(7.95f, 7.95f, 348.42f, isMoreThanHalf = false, isPositiveArc = false, 11.999f, 4f)
                        // Check-shaped stroke: from (15.852,8.779) the long arm runs down-left to
                        // (9.684,15.981), the short arm rises to (8.085,11.671), and close()
                        // returns through the inner corner (10.405,13.898). Its shoelace sum is
                        // positive (about 49), the same clockwise sense as the outer edge, so it
                        // is filled inside the hollow.
                        moveTo(15.852f, 8.779f)
                        arcTo(1f, 1f, 227.21657f, isMoreThanHalf = false, isPositiveArc = true, 17.222f, 10.236f)
                        lineTo(11.1f, 15.988f)
                        arcTo(1.03f, 1.03f, 46.859615f, isMoreThanHalf = false, isPositiveArc = true, 9.684f, 15.981f)
                        lineTo(6.7f, 13.114f)
                        arcTo(1f, 1f, 133.82507f, isMoreThanHalf = true, isPositiveArc = true, 8.085f, 11.671f)
                        lineTo(10.405f, 13.898f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1f,
                    fillAlpha = 1f,
                    strokeLineWidth = 1f
                )
            }.build()
            // Stored so later calls skip the builder. The variable is private to this file, so
            // this getter never returns another file's vector.
            cachedImage = image
            return image
        }
    }

// Built on first use and reused afterwards.
private var cachedImage: ImageVector? = null

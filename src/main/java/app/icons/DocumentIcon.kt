/*
 * Supplies a theme provider whose vector is an open book: an outer outline with a dip at the top
 * centre and a small notch at the bottom, two page-shaped holes, and four short bars. The holes
 * are wound opposite to the outer outline and the bars the same way as it, so under the default
 * non-zero fill the bars come out solid inside the holes. The built vector is kept in the
 * file-private cachedIcon and reused after the first typography read.
 */
package app.icons

import resources.ResourceId
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Shared only by providers from this file; it stays null until the first typography read.
 */
private var cachedIcon: ImageVector? = null

/**
 * Document icon; its vector is built on first access and cached.
 */
val ThemeDefaults.Document: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceId.DOCUMENT
        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "Document",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 1f,
                    strokeLineMiter = 4f
                ) {
                    // Outer outline, traced clockwise. A curve and an arc meet at (12, 4.592) to
                    // form the top dip, the corners have radius 1.5, and a radius-1 arc around x
                    // 12 at the bottom makes the notch.
                    moveTo(7.929f, 3.0f)
                    curveTo(9.44f, 3.0f, 10.894f, 3.57f, 12.0f, 4.592f)
                    arcTo(6.0f, 6.0f, 227.27905f, false, true, 16.072f, 3.0f)
                    lineTo(20.5f, 3.0f)
                    arcTo(1.5f, 1.5f, 270.0f, false, true, 22.0f, 4.5f)
                    lineTo(22.0f, 18.5f)
                    arcTo(1.5f, 1.5f, 0.0f, false, true, 20.5f, 20.0f)
                    lineTo(16.072f, 20.0f)
                    curveTo(15.011f, 20.0f, 13.993f, 20.422f, 13.243f, 21.171f)
                    lineTo(12.708f, 21.706f)
                    arcTo(1.0f, 1.0f, 44.927624f, false, true, 11.293f, 21.707f)
                    lineTo(10.757f, 21.171f)
                    arcTo(4.0f, 4.0f, 314.96814f, false, false, 7.929f, 20.001f)
                    lineTo(3.5f, 20.001f)
                    arcTo(1.5f, 1.5f, 89.999985f, false, true, 2.0f, 18.5f)
                    lineTo(2.0f, 4.5f)
                    arcTo(1.5f, 1.5f, 180.0f, false, true, 3.5f, 3.0f)
                    close()
                    // Right page hole, spanning x 13 to 20 and y 5 to about 18.85, traced
                    // counter-clockwise. The next subpath mirrors it across x 12.
                    moveTo(16.072f, 5.0f)
                    curveTo(15.011f, 5.0f, 13.993f, 5.422f, 13.243f, 6.171f)
                    lineTo(13.0f, 6.414f)
                    lineTo(13.0f, 18.847f)
                    arcTo(6.0f, 6.0f, 239.18584f, false, true, 16.072f, 18.0f)
                    lineTo(20.0f, 18.0f)
                    lineTo(20.0f, 5.0f)
                    close()
                    moveTo(4.0f, 18.0f)
                    lineTo(7.93f, 18.0f)
                    curveTo(9.02f, 18.0f, 10.08f, 18.297f, 11.001f, 18.846f)
                    lineTo(11.001f, 6.414f)
                    lineTo(10.758f, 6.171f)
                    arcTo(4.0f, 4.0f, 314.96814f, false, false, 7.93f, 5.001f)
                    lineTo(4.0f, 5.001f)
                    close()
                    // A bar has a radius-1 half circle at each end, here from (9, 10) to (9, 12).
                    // So a bar whose straight part runs x 6 to 9 spans x 5 to 10 and stays 1 unit
                    // inside the left hole, which spans x 4 to 11.
                    moveTo(9.0f, 10.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 9.0f, 12.0f)
                    lineTo(6.0f, 12.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 6.0f, 10.0f)
                    close()
                    // The other three bars repeat the same shape at x 15 to 18 and at y 7 to 9,
                    // two bars per page.
                    moveTo(18.0f, 10.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 18.0f, 12.0f)
                    lineTo(15.0f, 12.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 15.0f, 10.0f)
                    close()
                    moveTo(9.0f, 7.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 9.0f, 9.0f)
                    lineTo(6.0f, 9.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 6.0f, 7.0f)
                    close()
                    moveTo(18.0f, 7.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 18.0f, 9.0f)
                    lineTo(15.0f, 9.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 15.0f, 7.0f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }

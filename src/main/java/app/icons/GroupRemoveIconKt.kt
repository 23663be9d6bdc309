package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Shared by every provider from this getter; null only until the first build.
 */
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.GroupRemove: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = IconResourceIds.groupRemove

        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "GroupRemove",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Outer body contour, clockwise on screen: top (9, 11), right edge near x
                        // 23.9, flat bottom at y 21, then back up the left.
                        moveTo(9.0f, 11.0f)
                        curveTo(10.99f, 11.0f, 12.837f, 11.66f, 14.336f, 12.768f)
                        lineTo(15.11f, 12.628f)
                        curveTo(15.579f, 12.542f, 16.02f, 12.5f, 16.459f, 12.5f)
                        curveTo(20.344f, 12.5f, 23.627f, 15.53f, 23.935f, 19.399f)
                        curveTo(23.968f, 19.803f, 23.827f, 20.21f, 23.548f, 20.513f)
                        curveTo(23.263f, 20.823f, 22.858f, 21.0f, 22.436f, 21.0f)
                        lineTo(1.523f, 21.0f)
                        curveTo(1.107f, 21.0f, 0.705f, 20.827f, 0.42f, 20.522f)
                        arcTo(1.5f, 1.5f, 136.91798f, isMoreThanHalf = false, isPositiveArc = true, x1 = 0.018f, y1 = 19.412f)
                        curveTo(0.324f, 14.694f, 4.268f, 11.0f, 9.0f, 11.0f)
                        // Counter-clockwise, so it becomes a hole. Its top at 13 and base at 19
                        // sit 2 units inside the outer 11 and 21.
                        moveTo(9.0f, 13.0f)
                        arcTo(7.015f, 7.015f, 269.90866f, isMoreThanHalf = false, isPositiveArc = false, x1 = 2.07f, y1 = 19.0f)
                        lineTo(15.93f, 19.0f)
                        arcTo(7.015f, 7.015f, 351.68076f, isMoreThanHalf = false, isPositiveArc = false, x1 = 9.0f, y1 = 13.0f)
                        // Second hole under the right part of the body, also counter-clockwise:
                        // down the left side, along y 19.001, then up the right. The winding there
                        // drops to 0.
                        moveTo(16.459f, 14.5f)
                        curveTo(16.355f, 14.5f, 16.241f, 14.524f, 16.134f, 14.531f)
                        arcTo(8.93f, 8.93f, 322.41315f, isMoreThanHalf = false, isPositiveArc = true, x1 = 17.934f, y1 = 19.001f)
                        lineTo(21.868f, 19.001f)
                        curveTo(21.393f, 16.435f, 19.118f, 14.501f, 16.458f, 14.501f)
                        // Cross centred on (17.5, 7.5), clear of every other contour, so it is
                        // painted whatever its direction. Each arm ends in a radius-0.934 half
                        // circle; for example, (19.405, 4.275) and (20.725, 5.595) are 1.32 × √2 ≈
                        // 1.867 = 2 × 0.934 apart.
                        moveTo(19.405f, 4.275f)
                        arcTo(0.934f, 0.934f, 227.08618f, isMoreThanHalf = false, isPositiveArc = true, x1 = 20.725f, y1 = 5.595f)
                        lineTo(18.82f, 7.5f)
                        lineTo(20.726f, 9.406f)
                        arcTo(0.934f, 0.934f, 317.08618f, isMoreThanHalf = false, isPositiveArc = true, x1 = 19.406f, y1 = 10.726f)
                        lineTo(17.5f, 8.82f)
                        lineTo(15.593f, 10.727f)
                        arcTo(0.934f, 0.934f, 47.086174f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.273f, y1 = 9.407f)
                        lineTo(16.18f, 7.5f)
                        lineTo(14.274f, 5.594f)
                        arcTo(0.934f, 0.934f, 137.08618f, isMoreThanHalf = false, isPositiveArc = true, x1 = 15.594f, y1 = 4.274f)
                        lineTo(17.5f, 6.18f)
                        close()
                        // Head circle of radius 4 about (9, 6), drawn clockwise as four cubics.
                        // Control points 2.206 from each end, about 0.55 × radius, approximate
                        // quarter circles.
                        moveTo(9.0f, 2.0f)
                        curveTo(11.206f, 2.0f, 13.0f, 3.794f, 13.0f, 6.0f)
                        curveTo(13.0f, 8.206f, 11.206f, 10.0f, 9.0f, 10.0f)
                        curveTo(6.794f, 10.0f, 5.0f, 8.206f, 5.0f, 6.0f)
                        curveTo(5.0f, 3.794f, 6.794f, 2.0f, 9.0f, 2.0f)
                        // Radius-2 circle run the opposite way (top, left, bottom, right), so the
                        // head becomes a ring 4 − 2 = 2 units thick.
                        moveTo(9.0f, 4.0f)
                        curveTo(7.897f, 4.0f, 7.0f, 4.897f, 7.0f, 6.0f)
                        curveTo(7.0f, 7.103f, 7.897f, 8.0f, 9.0f, 8.0f)
                        curveTo(10.103f, 8.0f, 11.0f, 7.103f, 11.0f, 6.0f)
                        curveTo(11.0f, 4.897f, 10.103f, 4.0f, 9.0f, 4.0f)
                    }.nodes,
                    pathFillType = DefaultFillType,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f
                )
            }.build().also { cachedIcon = it }
    }

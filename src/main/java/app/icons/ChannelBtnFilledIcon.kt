/*
 * Produces a solid rounded square with a speech-bubble shape cut out and a curved mark left
 * standing inside it, as one black-filled vector served through a ThemeProvider. getTypography
 * builds the vector on its first call and stores it in this file's cachedIcon. Each later call, on
 * any provider the property returns, hands back that instance without rebuilding.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

val ThemeDefaults.channelBtnFilledIcon: ThemeProvider
get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.channelBtnFilled
    override val typography: ImageVector get() =
        cachedIcon ?: ImageVector.Builder(
            name = "ChannelBtnFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                // This is a rounded square spanning 2 to 22 on both axes, with a corner radius of
                // 7.28. It is traced top edge, right, bottom, left, which is clockwise on screen.
                moveTo(14.72f, 2.0f)
                arcTo(7.28f, 7.28f, 270.0f, isMoreThanHalf = false, isPositiveArc = true, 22.0f, 9.28f)
                lineTo(22.0f, 14.72f)
                arcTo(7.28f, 7.28f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 14.72f, 22.0f)
                lineTo(9.28f, 22.0f)
                arcTo(7.28f, 7.28f, 90.0f, isMoreThanHalf = false, isPositiveArc = true, 2.0f, 14.72f)
                lineTo(2.0f, 9.28f)
                arcTo(7.28f, 7.28f, 180.0f, isMoreThanHalf = false, isPositiveArc = true, 9.28f, 2.0f)
                close()
                // This is the bubble outline: a circle of radius about 6 around (12.007, 12.002)
                // whose lower-right part becomes a tail with a radius-0.6 tip near (17.4, 17.4).
                // It is traced counterclockwise, against the square, so nonzero filling leaves it
                // empty.
                moveTo(12.007f, 6.0f)
                arcTo(6.0f, 6.0f, 270.02866f, isMoreThanHalf = false, isPositiveArc = false, 6.004f, 12.002f)
                curveTo(6.004f, 15.305f, 8.704f, 18.001f, 12.007f, 18.001f)
                curveTo(12.829f, 18.001f, 13.611f, 17.835f, 14.325f, 17.535f)
                arcTo(2.24f, 2.24f, 247.53113f, isMoreThanHalf = false, isPositiveArc = true, 15.729f, 17.433f)
                lineTo(17.033f, 17.758f)
                arcTo(0.6f, 0.6f, 104.06162f, isMoreThanHalf = false, isPositiveArc = false, 17.761f, 17.031f)
                lineTo(17.435f, 15.727f)
                arcTo(2.24f, 2.24f, 165.86475f, isMoreThanHalf = false, isPositiveArc = true, 17.538f, 14.322f)
                curveTo(17.838f, 13.607f, 18.003f, 12.825f, 18.003f, 12.002f)
                curveTo(18.003f, 8.699f, 15.31f, 6.0f, 12.007f, 6.0f)
                // This is a closed crescent just below the bubble's centre, spanning y 12.19 to
                // 15.34 and traced clockwise. Inside the empty bubble its winding sums back to 1,
                // so it is filled.
                moveTo(9.662f, 12.191f)
                arcTo(0.303f, 0.303f, 239.58617f, isMoreThanHalf = false, isPositiveArc = true, 10.087f, 12.318f)
                arcTo(2.149f, 2.149f, 152.8376f, isMoreThanHalf = false, isPositiveArc = false, 13.911f, 12.318f)
                arcTo(0.304f, 0.304f, 206.51349f, isMoreThanHalf = false, isPositiveArc = true, 14.336f, 12.191f)
                lineTo(15.41f, 12.835f)
                arcTo(0.3f, 0.3f, 300.64392f, isMoreThanHalf = false, isPositiveArc = true, 15.523f, 13.232f)
                arcTo(4.0f, 4.0f, 28.294258f, isMoreThanHalf = false, isPositiveArc = true, 12.0f, 15.336f)
                lineTo(11.996f, 15.336f)
                arcTo(4.0f, 4.0f, 90.01575f, isMoreThanHalf = false, isPositiveArc = true, 8.475f, 13.232f)
                arcTo(0.3f, 0.3f, 152.12564f, isMoreThanHalf = false, isPositiveArc = true, 8.585f, 12.835f)
                close()
            }
        }.build().also { cachedIcon = it }
}

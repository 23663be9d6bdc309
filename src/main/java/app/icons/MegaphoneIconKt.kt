package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until typography is first read; afterwards every provider returns this instance.
 */
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.Megaphone: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = IconResourceIds.megaphone

        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "Megaphone",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Inner right-hand contour, cut out of the outer outline by the even-odd
                        // rule. Its left edge at x 9 and the rectangle's right edge at x 7 leave a
                        // painted 2-unit divider.
                        moveTo(19.0f, 17.13f)
                        lineTo(14.194f, 14.378f)
                        arcTo(2.86f, 2.86f, 299.79233f, isMoreThanHalf = false, isPositiveArc = false, x1 = 12.774f, y1 = 14.0f)
                        lineTo(9.0f, 14.0f)
                        lineTo(9.0f, 7.974f)
                        lineTo(12.773f, 7.974f)
                        curveTo(13.271f, 7.974f, 13.763f, 7.844f, 14.194f, 7.596f)
                        lineTo(19.0f, 4.846f)
                        close()
                        // Rectangle 2 wide (x 5 to 7) and 6.026 tall (y 7.974 to 14), 2 units
                        // inside the outer left edge at x 3 and the outer top at y 5.974.
                        moveTo(5.0f, 14.0f)
                        lineTo(7.0f, 14.0f)
                        lineTo(7.0f, 7.974f)
                        lineTo(5.0f, 7.974f)
                        close()
                        // Outer outline, starting near the top right. Small radius-0.86 arcs round
                        // each corner where its straight runs change direction.
                        moveTo(20.138f, 2.018f)
                        arcTo(0.86f, 0.86f, 269.82486f, isMoreThanHalf = false, isPositiveArc = false, x1 = 19.711f, y1 = 2.133f)
                        lineTo(13.201f, 5.86f)
                        arcTo(0.86f, 0.86f, 60.162712f, isMoreThanHalf = false, isPositiveArc = true, x1 = 12.773f, y1 = 5.974f)
                        lineTo(4.0f, 5.974f)
                        arcTo(1.0f, 1.0f, 270.0f, isMoreThanHalf = false, isPositiveArc = false, x1 = 3.0f, y1 = 6.974f)
                        lineTo(3.0f, 15.0f)
                        arcTo(1.0f, 1.0f, 180.0f, isMoreThanHalf = false, isPositiveArc = false, x1 = 4.0f, y1 = 16.0f)
                        // The handle leaves the body at y 16 and reaches y 21 between x 4.25 and
                        // 6.571 before rising back to (8.255, 16).
                        lineTo(4.668f, 16.0f)
                        lineTo(3.76f, 20.4f)
                        arcTo(0.5f, 0.5f, 191.53696f, isMoreThanHalf = false, isPositiveArc = false, x1 = 4.25f, y1 = 21.0f)
                        lineTo(6.571f, 21.0f)
                        arcTo(0.8f, 0.8f, 89.969505f, isMoreThanHalf = false, isPositiveArc = false, x1 = 7.354f, y1 = 20.362f)
                        lineTo(8.255f, 16.0f)
                        lineTo(12.773f, 16.0f)
                        arcTo(0.86f, 0.86f, 269.99222f, isMoreThanHalf = false, isPositiveArc = true, x1 = 13.201f, y1 = 16.114f)
                        lineTo(19.711f, 19.841f)
                        arcTo(0.86f, 0.86f, 120.00022f, isMoreThanHalf = false, isPositiveArc = false, x1 = 21.001f, y1 = 19.094f)
                        // The right edge at x 21.001 sits about 2 units beyond the inner contour's
                        // edge at x 19.
                        lineTo(21.001f, 2.88f)
                        arcTo(0.86f, 0.86f, 0.13359527f, isMoreThanHalf = false, isPositiveArc = false, x1 = 20.138f, y1 = 2.018f)
                    }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f
                )
            }.build().also { cachedIcon = it }
    }

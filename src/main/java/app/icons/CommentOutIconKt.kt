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
 * Null before the first typography read and shared by every provider returned below.
 */
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.CommentOut: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = IconResourceIds.commentOut

        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "CommentOut",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Outer contour with radius-4 corners; for example, (17, 3) to (21, 7)
                        // turns about (17, 7). The bottom edge stops at x 10.053, where a curve
                        // and line drop to the tail tip near (3, 20.96).
                        moveTo(17.0f, 3.0f)
                        arcTo(4.0f, 4.0f, 270.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 21.0f, y1 = 7.0f)
                        lineTo(21.0f, 15.0f)
                        arcTo(4.0f, 4.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 17.0f, y1 = 19.0f)
                        lineTo(10.053f, 19.0f)
                        curveTo(9.599f, 19.0f, 9.157f, 19.155f, 8.803f, 19.439f)
                        lineTo(5.437f, 22.13f)
                        curveTo(4.456f, 22.916f, 3.0f, 22.218f, 3.0f, 20.96f)
                        lineTo(3.0f, 7.0f)
                        arcTo(4.0f, 4.0f, 180.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 7.0f, y1 = 3.0f)
                        close()
                        // Reversed inner contour, so its winding cancels the outer one. Radius-2
                        // corners against radius-4 leave a 2-unit band: x 3 vs 5 on the left and
                        // 21 vs 19 on the right.
                        moveTo(7.0f, 5.0f)
                        arcTo(2.0f, 2.0f, 270.0f, isMoreThanHalf = false, isPositiveArc = false, x1 = 5.0f, y1 = 7.0f)
                        lineTo(5.0f, 19.919f)
                        // Inner edge of the tail. It runs parallel to the outer tail segment, and
                        // the radius-4 arc rejoins the straight bottom at (10.053, 17).
                        lineTo(7.554f, 17.877f)
                        arcTo(4.0f, 4.0f, 231.3293f, isMoreThanHalf = false, isPositiveArc = true, x1 = 10.053f, y1 = 17.0f)
                        lineTo(17.0f, 17.0f)
                        arcTo(2.0f, 2.0f, 90.0f, isMoreThanHalf = false, isPositiveArc = false, x1 = 19.0f, y1 = 15.0f)
                        lineTo(19.0f, 7.0f)
                        arcTo(2.0f, 2.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, x1 = 17.0f, y1 = 5.0f)
                        close()
                        // Cross centred on (12, 11). Each arm ends in a radius-1 half circle:
                        // (14.121, 7.465) and (15.535, 8.879) are 1.414 × √2 = 2.0 apart, a full
                        // diameter.
                        moveTo(14.121f, 7.465f)
                        arcTo(1.0f, 1.0f, 224.00426f, isMoreThanHalf = true, isPositiveArc = true, x1 = 15.535f, y1 = 8.879f)
                        // This notch lies 1.415 right of the centre (12, 11), which is the half
                        // arm width of 1 times √2, so each diagonal arm stays 2 units wide.
                        lineTo(13.415f, 11.0f)
                        lineTo(15.535f, 13.121f)
                        arcTo(1.0f, 1.0f, 314.00424f, isMoreThanHalf = true, isPositiveArc = true, x1 = 14.121f, y1 = 14.535f)
                        lineTo(12.0f, 12.415f)
                        lineTo(9.879f, 14.535f)
                        arcTo(1.0f, 1.0f, 44.004257f, isMoreThanHalf = true, isPositiveArc = true, x1 = 8.465f, y1 = 13.121f)
                        lineTo(10.585f, 11.0f)
                        lineTo(8.465f, 8.879f)
                        arcTo(1.0f, 1.0f, 134.00426f, isMoreThanHalf = true, isPositiveArc = true, x1 = 9.879f, y1 = 7.465f)
                        lineTo(12.0f, 9.585f)
                        close()
                    }.nodes,
                    pathFillType = DefaultFillType,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f
                )
            }.build().also { cachedIcon = it }
    }

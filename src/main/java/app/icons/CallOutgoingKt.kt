/*
 * Lazily builds a 24 by 24 vector image from two filled subpaths and exposes it with a resource id
 * through a ThemeProvider extension on ThemeDefaults. One subpath is a curved outline sweeping
 * from the top left to the bottom right, and the other is an arrow toward the top right. Each
 * property read makes a new provider, but all share the private file-level cache, so getTypography
 * builds the path only on its first call and returns the stored ImageVector afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first build, then shared by every provider returned from this file.
 */
private var icon: ImageVector? = null

val ThemeDefaults.CallOutgoing: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconResourceIds.callOutgoing

        override val typography: ImageVector get() {
            if (null != icon) {
                return icon!!
            }

            val builder = ImageVector.Builder(
                "CallOutgoing",
                24.dp,
                24.dp,
                24f,
                24f
            )

            builder.addPath(
                pathData = PathBuilder().also {
                    // Ten cubic curves trace the first outline with no close(). It ends at (4.201,
                    // 4.955), 0.001 from the start, and the fill closes the gap.
                    it.moveTo(4.2f, 4.955f)
                    it.curveTo(5.169f, 3.987f, 6.584f, 3.725f, 7.428f, 4.31f)
                    it.curveTo(8.202f, 4.826f, 9.365f, 6.283f, 9.365f, 7.537f)
                    it.curveTo(9.365f, 8.828f, 7.739f, 9.811f, 7.751f, 10.443f)
                    it.curveTo(7.763f, 11.074f, 8.458f, 12.718f, 9.872f, 14.132f)
                    it.curveTo(11.286f, 15.546f, 12.93f, 16.241f, 13.562f, 16.253f)
                    it.curveTo(14.193f, 16.265f, 15.176f, 14.639f, 16.467f, 14.639f)
                    it.curveTo(17.721f, 14.639f, 19.179f, 15.802f, 19.695f, 16.576f)
                    it.curveTo(20.281f, 17.42f, 20.017f, 18.836f, 19.049f, 19.804f)
                    // The outer edge returns along two long curves from (19.049, 19.804) through
                    // (7.751, 16.253), forming the back of the shape.
                    it.curveTo(17.435f, 21.418f, 12.916f, 21.418f, 7.751f, 16.253f)
                    it.curveTo(2.586f, 11.088f, 2.586f, 6.569f, 4.201f, 4.955f)

                    // The arrow subpath is a 2-unit-wide corner bracket at the top right, with a
                    // diagonal shaft reaching down and left to about (13, 10).
                    it.moveTo(19.5f, 3f)
                    it.curveTo(20.327f, 3f, 21f, 3.673f, 21f, 4.5f)
                    it.lineTo(21f, 9f)
                    // The endpoints (21, 9) and (19, 9) are 2 apart, exactly the diameter, so both
                    // candidate arcs are half circles and isMoreThanHalf has no effect.
                    // isPositiveArc picks the one that bulges downward to y = 10.
                    it.arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        x1 = 19f,
                        y1 = 9f
                    )
                    it.lineTo(19f, 6.418f)
                    it.lineTo(14.415f, 11.001f)
                    // The shaft's two parallel edges, (14.415, 11.001) and (13, 9.585), are about
                    // 2 units apart, so this radius-1 arc is a half-circle cap on the shaft's end.
                    it.arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 45.02024f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 13f,
                        y1 = 9.585f
                    )
                    it.lineTo(17.59f, 5f)
                    it.lineTo(15f, 5f)
                    it.arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 90f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 15f,
                        y1 = 3f
                    )
                    it.close()
                }.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            )

            return builder.build().also {
                icon = it
            }
        }
    }

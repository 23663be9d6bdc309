/*
 * Lazily builds a 24 by 24 vector image from three filled subpaths, a rounded diamond, a round dot
 * and a vertical bar, and exposes it with a resource id through a ThemeProvider extension on
 * ThemeDefaults. Each read of the property makes a new provider object, but they all share one
 * private file-level cache. getTypography assembles the path on its first call and returns the
 * stored ImageVector afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first build; every provider from this file then returns this same instance.
 */
private var icon: ImageVector? = null

val ThemeDefaults.ErrorDiamondFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconResourceIds.errorDiamondFilled

        override val typography: ImageVector get() {
            if (null != icon) {
                return icon!!
            }

            val builder = ImageVector.Builder(
                "ErrorDiamondFilled",
                24.dp,
                24.dp,
                24f,
                24f
            )

            builder.addPath(
                pathData = PathBuilder().also {
                    // The diamond outline runs clockwise on screen. Each side is a cubic curve, a
                    // short straight segment and another cubic, and each of the four points is a
                    // radius-5 arc.
                    it.moveTo(6.343f, 4.657f)
                    it.curveTo(8.323f, 2.677f, 9.313f, 1.687f, 10.455f, 1.316f)
                    // The chord from 10.455 to 13.545 is 3.09, so on radius 5 each half subtends
                    // about 18 degrees (asin 0.309), and the arc covers about 36 degrees.
                    it.arcTo(
                        horizontalEllipseRadius = 5f,
                        verticalEllipseRadius = 5f,
                        theta = 252.00102f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 13.545f,
                        y1 = 1.316f
                    )
                    it.curveTo(14.687f, 1.686f, 15.677f, 2.676f, 17.657f, 4.656f)
                    it.lineTo(19.343f, 6.343f)
                    it.curveTo(21.323f, 8.323f, 22.313f, 9.313f, 22.684f, 10.455f)
                    it.arcTo(
                        horizontalEllipseRadius = 5f,
                        verticalEllipseRadius = 5f,
                        theta = 342.00104f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 22.684f,
                        y1 = 13.545f
                    )
                    it.curveTo(22.314f, 14.687f, 21.324f, 15.677f, 19.344f, 17.657f)
                    it.lineTo(17.657f, 19.343f)
                    it.curveTo(15.677f, 21.323f, 14.687f, 22.313f, 13.545f, 22.684f)
                    it.arcTo(
                        horizontalEllipseRadius = 5f,
                        verticalEllipseRadius = 5f,
                        theta = 72.00102f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 10.455f,
                        y1 = 22.684f
                    )
                    it.curveTo(9.313f, 22.314f, 8.323f, 21.324f, 6.343f, 19.344f)
                    it.lineTo(4.657f, 17.657f)
                    it.curveTo(2.677f, 15.677f, 1.687f, 14.687f, 1.316f, 13.545f)
                    it.arcTo(
                        horizontalEllipseRadius = 5f,
                        verticalEllipseRadius = 5f,
                        theta = 162.00102f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 1.316f,
                        y1 = 10.455f
                    )
                    it.curveTo(1.686f, 9.313f, 2.676f, 8.323f, 4.656f, 6.343f)
                    // Closing runs from (4.656, 6.343) to the start at (6.343, 4.657), which is
                    // the straight segment of the upper-left side.
                    it.close()

                    // Two half circles, bottom to top and back, form a dot of radius 1.4 centred
                    // near (12.001, 17.4). The 2.801 chord is just over the 2.8 diameter, so the
                    // arc routine scales the radius up slightly to reach it.
                    it.moveTo(12.001f, 18.8f)
                    it.arcTo(
                        horizontalEllipseRadius = 1.4f,
                        verticalEllipseRadius = 1.4f,
                        theta = 90f,
                        isMoreThanHalf = true,
                        isPositiveArc = false,
                        x1 = 12.001f,
                        y1 = 15.999f
                    )
                    it.arcTo(
                        horizontalEllipseRadius = 1.4f,
                        verticalEllipseRadius = 1.4f,
                        theta = 270f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 12.001f,
                        y1 = 18.8f
                    )

                    // Every arc in the bar outline has isPositiveArc false, so the bar runs
                    // counterclockwise on screen from the top, opposite to the diamond, and the
                    // non-zero fill cuts it out.
                    it.moveTo(12f, 6f)
                    // The top of the bar is rounded at radius 1.41 between (10.594, 7.497) and
                    // (13.406, 7.497), and the sides taper inward to 10.938 and 13.062 at y =
                    // 13.002.
                    it.arcTo(
                        horizontalEllipseRadius = 1.41f,
                        verticalEllipseRadius = 1.41f,
                        theta = 269.94662f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 10.594f,
                        y1 = 7.497f
                    )
                    it.lineTo(10.938f, 13.002f)
                    // At the bottom cap, the chord of 2.124 is just under the 2.128 diameter, so
                    // this radius-1.064 arc is nearly a half circle.
                    it.arcTo(
                        horizontalEllipseRadius = 1.064f,
                        verticalEllipseRadius = 1.064f,
                        theta = 176.48642f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 13.062f,
                        y1 = 13.002f
                    )
                    it.lineTo(13.406f, 7.497f)
                    // The path ends back at (12, 6) without close(), so the fill closes the
                    // subpath.
                    it.arcTo(
                        horizontalEllipseRadius = 1.41f,
                        verticalEllipseRadius = 1.41f,
                        theta = 3.5375435f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 12f,
                        y1 = 6f
                    )
                }.nodes,
                pathFillType = PathFillType.Companion.NonZero,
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

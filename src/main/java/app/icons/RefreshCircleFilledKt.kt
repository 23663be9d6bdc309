/*
 * Lazily builds a 24 by 24 vector image, a filled disc with a circular arrow traced inside it, and
 * exposes it with a resource id through a ThemeProvider extension on ThemeDefaults. Each property
 * read returns a new provider object, yet all of them share the file's private cache.
 * getTypography assembles the path on its first call and returns that ImageVector unchanged
 * afterwards. The arrow and the disc are separate subpaths of one path, and their winding
 * directions decide which areas are filled.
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
 * Shared cache for every provider this file hands out; null until the first build completes.
 */
private var icon: ImageVector? = null

val ThemeDefaults.RefreshCircleFilled: ThemeProvider
    get() = object : ThemeProvider {
        // Copied from IconResourceIds when each provider object is made, and returned unchanged by
        // getStyleId.
        override val styleId: Int = IconResourceIds.refreshCircleFilled

        override val typography: ImageVector get() {
            if (null != icon) {
                return icon!!
            }

            val builder = ImageVector.Builder(
                "RefreshCircleFilled",
                24.dp,
                24.dp,
                24f,
                24f
            )

            builder.addPath(
                pathData = PathBuilder().also {
                    // The arrowhead starts on its right edge at x = 18.275; arcs of radius 0.313
                    // round its corners before the path joins the ring.
                    it.moveTo(18.275f, 10.097f)
                    it.arcTo(
                        horizontalEllipseRadius = 0.313f,
                        verticalEllipseRadius = 0.313f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 17.962f,
                        y1 = 10.41f
                    )
                    it.lineTo(14.43f, 10.41f)
                    // Theta only rotates the ellipse, so when both radii match, values such as
                    // 90.11827 leave the circle unchanged.
                    it.arcTo(
                        horizontalEllipseRadius = 0.313f,
                        verticalEllipseRadius = 0.313f,
                        theta = 90.11827f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 14.21f,
                        y1 = 9.875f
                    )
                    it.lineTo(15.523f, 8.561f)
                    // These four arcs form the inner edge of the ring, about 5 units from the
                    // centre; with isPositiveArc false they run counterclockwise on screen from
                    // the upper right through the top, left and bottom.
                    it.arcTo(
                        horizontalEllipseRadius = 4.99f,
                        verticalEllipseRadius = 4.99f,
                        theta = 314.76358f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 12f,
                        y1 = 7.114f
                    )
                    it.arcTo(
                        horizontalEllipseRadius = 5.03f,
                        verticalEllipseRadius = 5.03f,
                        theta = 269.92032f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 6.977f,
                        y1 = 12.137f
                    )
                    it.arcTo(
                        horizontalEllipseRadius = 5.03f,
                        verticalEllipseRadius = 5.03f,
                        theta = 179.92032f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 12f,
                        y1 = 17.16f
                    )
                    it.arcTo(
                        horizontalEllipseRadius = 5.03f,
                        verticalEllipseRadius = 5.03f,
                        theta = 89.920334f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 17.023f,
                        y1 = 12.138f
                    )
                    // The step out from 17.023 to 18.273 is 1.25, the gap between the inner radius
                    // of 5.03 and the outer radius of 6.28, and it sets the ring's thickness.
                    it.lineTo(18.273f, 12.138f)
                    // The outer edge runs back clockwise at radius 6.28 through the bottom, left
                    // and top, which gives the arrow loop as a whole a clockwise net winding,
                    // opposite to the disc's.
                    it.arcTo(
                        horizontalEllipseRadius = 6.28f,
                        verticalEllipseRadius = 6.28f,
                        theta = 0.07295273f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 12f,
                        y1 = 18.41f
                    )
                    it.arcTo(
                        horizontalEllipseRadius = 6.28f,
                        verticalEllipseRadius = 6.28f,
                        theta = 90.06382f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 5.727f,
                        y1 = 12.138f
                    )
                    it.arcTo(
                        horizontalEllipseRadius = 6.28f,
                        verticalEllipseRadius = 6.28f,
                        theta = 180.0547f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 12f,
                        y1 = 5.864f
                    )
                    // The last outer arc uses radius 6.23 to land at (16.408, 7.676), where the
                    // ring meets the arrowhead's diagonal.
                    it.arcTo(
                        horizontalEllipseRadius = 6.23f,
                        verticalEllipseRadius = 6.23f,
                        theta = 269.85776f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 16.408f,
                        y1 = 7.676f
                    )
                    it.lineTo(17.739f, 6.344f)
                    it.arcTo(
                        horizontalEllipseRadius = 0.314f,
                        verticalEllipseRadius = 0.314f,
                        theta = 225.00813f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 18.275f,
                        y1 = 6.566f
                    )
                    // Closing draws the arrowhead's right edge from (18.275, 6.566) back to the
                    // start at (18.275, 10.097).
                    it.close()

                    // Four cubics make a disc of radius 10 centred at (12, 12); control points sit
                    // 5.523 from each end (0.5523 of the radius) to approximate quarter circles.
                    // The disc runs counterclockwise on screen, opposite to the arrow loop, so
                    // under non-zero fill the arrow is cut out of the disc.
                    it.moveTo(12f, 2f)
                    it.curveTo(6.477f, 2f, 2f, 6.477f, 2f, 12f)
                    it.curveTo(2f, 17.523f, 6.477f, 22f, 12f, 22f)
                    it.curveTo(17.523f, 22f, 22f, 17.522f, 22f, 12f)
                    it.curveTo(22f, 6.478f, 17.523f, 2f, 12f, 2f)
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

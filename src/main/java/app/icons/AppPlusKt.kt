/*
 * Provides a vector icon of a rounded-square outline with its top-right quarter open and a rounded
 * plus sign in that opening. It is exposed through a ThemeDefaults extension whose getter makes a
 * new ThemeProvider on each access. Building runs only while the file-private icon is null; the
 * result is stored there, so later typography reads return the same ImageVector. The outline is
 * one closed subpath that walks the inner edge and then the outer edge, and the plus is a second
 * subpath. The two never touch, so the default fill type fills both as traced.
 */
package app.icons

import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import app.resources.ResourceIdsB

/**
 * Null before the first typography read; afterwards every provider object from this file returns
 * the instance held here. If it were cleared, the next read would simply rebuild the same shape.
 */
private var icon: ImageVector? = null

public val ThemeDefaults.AppPlus: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId = ResourceIdsB.appPlus

        override val typography: ImageVector
            get() {
                // Default size and viewport are both 24, so path coordinates map one to one onto
                // dp at the default size.
                return icon ?: ImageVector.Builder(
                    name = "AppPlus",
                    defaultWidth = Dp(24f),
                    defaultHeight = Dp(24f),
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    addPath(
                        name = "",
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                        pathData = PathBuilder().apply {
                            // Starts on the inner edge at the top, x = 12, and runs left, down,
                            // right and up, counterclockwise on screen. The wall is 2 units thick,
                            // with the inner edge at 5 and 19 and the outer edge at 3 and 21. The
                            // straight runs are centered on 12: inner from 10.4 to 13.6 (12 ±
                            // 1.6), outer from 10.357 to 13.643 (12 ± 1.643).
                            moveTo(x = 12.0f, y = 5.0f)
                            lineTo(x = 10.4f, y = 5.0f)
                            // Each inner corner is a cubic easing off the straight edge, then a
                            // radius-3 arc, then a mirror cubic, rather than one quarter circle.
                            // At top-left the corner runs from (10.4, 5) to (5, 10.4), covering
                            // 5.4 units each way.
                            curveTo(
                                x1 = 9.264f,
                                y1 = 5.0f,
                                x2 = 8.471f,
                                y2 = 5.0f,
                                x3 = 7.854f,
                                y3 = 5.05f,
                            )
                            curveTo(
                                x1 = 7.249f,
                                y1 = 5.1f,
                                x2 = 6.901f,
                                y2 = 5.193f,
                                x3 = 6.638f,
                                y3 = 5.327f,
                            )
                            // isPositiveArc false turns this arc against the outer corners'
                            // direction, which matches tracing the inner edge counterclockwise.
                            // theta only rotates the ellipse and has no effect with equal radii.
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 242.98512f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 5.328f,
                                y1 = 6.637f,
                            )
                            curveTo(
                                x1 = 5.193f,
                                y1 = 6.901f,
                                x2 = 5.1f,
                                y2 = 7.249f,
                                x3 = 5.051f,
                                y3 = 7.854f,
                            )
                            curveTo(
                                x1 = 5.0f,
                                y1 = 8.471f,
                                x2 = 5.0f,
                                y2 = 9.264f,
                                x3 = 5.0f,
                                y3 = 10.4f,
                            )
                            lineTo(x = 5.0f, y = 13.6f)
                            curveTo(
                                x1 = 5.0f,
                                y1 = 14.736f,
                                x2 = 5.0f,
                                y2 = 15.529f,
                                x3 = 5.05f,
                                y3 = 16.145f,
                            )
                            curveTo(
                                x1 = 5.1f,
                                y1 = 16.751f,
                                x2 = 5.193f,
                                y2 = 17.099f,
                                x3 = 5.327f,
                                y3 = 17.362f,
                            )
                            // Bottom-left inner arc, from (5.327, 17.362) to (6.637, 18.672): the
                            // top-left arc reflected across y = 12 and traversed in reverse.
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 152.98512f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 6.637f,
                                y1 = 18.672f,
                            )
                            curveTo(
                                x1 = 6.901f,
                                y1 = 18.807f,
                                x2 = 7.249f,
                                y2 = 18.9f,
                                x3 = 7.854f,
                                y3 = 18.949f,
                            )
                            curveTo(
                                x1 = 8.471f,
                                y1 = 18.999f,
                                x2 = 9.264f,
                                y2 = 19.0f,
                                x3 = 10.4f,
                                y3 = 19.0f,
                            )
                            lineTo(x = 13.6f, y = 19.0f)
                            curveTo(
                                x1 = 14.736f,
                                y1 = 19.0f,
                                x2 = 15.529f,
                                y2 = 19.0f,
                                x3 = 16.145f,
                                y3 = 18.95f,
                            )
                            curveTo(
                                x1 = 16.751f,
                                y1 = 18.9f,
                                x2 = 17.099f,
                                y2 = 18.807f,
                                x3 = 17.362f,
                                y3 = 18.673f,
                            )
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 62.98512f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 18.672f,
                                y1 = 17.363f,
                            )
                            curveTo(
                                x1 = 18.807f,
                                y1 = 17.099f,
                                x2 = 18.9f,
                                y2 = 16.751f,
                                x3 = 18.949f,
                                y3 = 16.145f,
                            )
                            curveTo(
                                x1 = 19.0f,
                                y1 = 15.53f,
                                x2 = 19.0f,
                                y2 = 14.736f,
                                x3 = 19.0f,
                                y3 = 13.6f,
                            )
                            // The inner right edge stops at y = 12, level with the inner top
                            // edge's start at x = 12, so the opening spans the whole top-right
                            // quarter.
                            lineTo(x = 19.0f, y = 12.0f)
                            // This 2-unit step across the wall at y = 12 turns the trace from the
                            // inner edge to the outer edge. Together with close() doing the same
                            // at x = 12, it makes both open ends flat cuts.
                            lineTo(x = 21.0f, y = 12.0f)
                            // The outer edge runs down, left, up and right, clockwise on screen,
                            // the reverse of the inner pass, so the subpath is one non-crossing
                            // loop around the wall.
                            lineTo(x = 21.0f, y = 13.643f)
                            curveTo(
                                x1 = 21.0f,
                                y1 = 14.726f,
                                x2 = 21.0f,
                                y2 = 15.601f,
                                x3 = 20.942f,
                                y3 = 16.309f,
                            )
                            curveTo(
                                x1 = 20.882f,
                                y1 = 17.037f,
                                x2 = 20.757f,
                                y2 = 17.677f,
                                x3 = 20.455f,
                                y3 = 18.269f,
                            )
                            // Outer corners use radius 5 and isPositiveArc true, the outer
                            // counterpart of the radius-3 inner arcs. This arc goes from (20.455,
                            // 18.269) to (18.27, 20.455), nearly swapping the coordinates, so the
                            // corner is symmetric about the line x = y.
                            arcTo(
                                horizontalEllipseRadius = 5.0f,
                                verticalEllipseRadius = 5.0f,
                                theta = 26.983315f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 18.27f,
                                y1 = 20.455f,
                            )
                            curveTo(
                                x1 = 17.677f,
                                y1 = 20.757f,
                                x2 = 17.037f,
                                y2 = 20.883f,
                                x3 = 16.309f,
                                y3 = 20.942f,
                            )
                            curveTo(
                                x1 = 15.6f,
                                y1 = 21.0f,
                                x2 = 14.726f,
                                y2 = 21.0f,
                                x3 = 13.643f,
                                y3 = 21.0f,
                            )
                            lineTo(x = 10.357f, y = 21.0f)
                            curveTo(
                                x1 = 9.274f,
                                y1 = 21.0f,
                                x2 = 8.399f,
                                y2 = 21.0f,
                                x3 = 7.691f,
                                y3 = 20.942f,
                            )
                            curveTo(
                                x1 = 6.963f,
                                y1 = 20.882f,
                                x2 = 6.323f,
                                y2 = 20.757f,
                                x3 = 5.731f,
                                y3 = 20.455f,
                            )
                            arcTo(
                                horizontalEllipseRadius = 5.0f,
                                verticalEllipseRadius = 5.0f,
                                theta = 116.983315f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 3.545f,
                                y1 = 18.27f,
                            )
                            curveTo(
                                x1 = 3.243f,
                                y1 = 17.677f,
                                x2 = 3.117f,
                                y2 = 17.037f,
                                x3 = 3.058f,
                                y3 = 16.309f,
                            )
                            curveTo(
                                x1 = 3.0f,
                                y1 = 15.6f,
                                x2 = 3.0f,
                                y2 = 14.726f,
                                x3 = 3.0f,
                                y3 = 13.643f,
                            )
                            lineTo(x = 3.0f, y = 10.357f)
                            curveTo(
                                x1 = 3.0f,
                                y1 = 9.274f,
                                x2 = 3.0f,
                                y2 = 8.399f,
                                x3 = 3.058f,
                                y3 = 7.691f,
                            )
                            curveTo(
                                x1 = 3.118f,
                                y1 = 6.963f,
                                x2 = 3.243f,
                                y2 = 6.323f,
                                x3 = 3.545f,
                                y3 = 5.731f,
                            )
                            // Top-left outer arc; after it the outer edge heads right along y = 3
                            // toward the cut at x = 12.
                            arcTo(
                                horizontalEllipseRadius = 5.0f,
                                verticalEllipseRadius = 5.0f,
                                theta = 206.96596f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 5.73f,
                                y1 = 3.544f,
                            )
                            curveTo(
                                x1 = 6.323f,
                                y1 = 3.242f,
                                x2 = 6.963f,
                                y2 = 3.116f,
                                x3 = 7.691f,
                                y3 = 3.057f,
                            )
                            curveTo(
                                x1 = 8.4f,
                                y1 = 3.0f,
                                x2 = 9.274f,
                                y2 = 3.0f,
                                x3 = 10.357f,
                                y3 = 3.0f,
                            )
                            lineTo(x = 12.0f, y = 3.0f)
                            // close draws the 2-unit edge from (12, 3) down to the start at (12,
                            // 5), sealing the wall's top cut.
                            close()
                            // Second subpath: a plus whose arms are 2 wide (x 16 to 18 and y 6 to
                            // 8), spanning x 13 to 21 and y 3 to 11 about center (17, 7). Its
                            // nearest points to the wall, at x 13 and y 11, are one unit from the
                            // cuts at x 12 and y 12, so the shapes never overlap.
                            moveTo(x = 17.0f, y = 3.0f)
                            // Starts at the top of the vertical arm. This quarter arc and the last
                            // one meet at (17, 3) and together form that arm's radius-1
                            // half-circle cap around (17, 4).
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 270.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 18.0f,
                                y1 = 4.0f,
                            )
                            lineTo(x = 18.0f, y = 6.0f)
                            lineTo(x = 20.0f, y = 6.0f)
                            // The endpoints (20, 6) and (20, 8) are exactly a diameter apart, so
                            // either arc choice is a half circle and isMoreThanHalf does not
                            // change the shape. A positive sweep going downward bulges right,
                            // giving the right arm a round end at x = 21.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 270.0f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                x1 = 20.0f,
                                y1 = 8.0f,
                            )
                            lineTo(x = 18.0f, y = 8.0f)
                            lineTo(x = 18.0f, y = 10.0f)
                            // Bottom cap of the vertical arm, from (18, 10) to (16, 10) around
                            // (17, 10), reaching y = 11.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 0.0f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                x1 = 16.0f,
                                y1 = 10.0f,
                            )
                            lineTo(x = 16.0f, y = 8.0f)
                            lineTo(x = 14.0f, y = 8.0f)
                            // Left arm cap, from (14, 8) to (14, 6) around (14, 7), reaching x =
                            // 13.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 90.0f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                x1 = 14.0f,
                                y1 = 6.0f,
                            )
                            lineTo(x = 16.0f, y = 6.0f)
                            lineTo(x = 16.0f, y = 4.0f)
                            // The closing quarter arc ends at (17, 3), where the subpath began, so
                            // no close() is needed to leave the outline without a gap.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 17.0f,
                                y1 = 3.0f,
                            )
                        }
                            .nodes,
                    )
                }.build()
                    .also { icon = it }
            }
    }

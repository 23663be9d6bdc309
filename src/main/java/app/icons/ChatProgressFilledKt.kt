/*
 * Draws a filled near-circular body with a short pointed tail at its lower right and three round
 * holes in a row across its middle. The drawing is exposed through a ThemeDefaults extension whose
 * getter creates a new ThemeProvider on each access. Its typography getter builds the ImageVector
 * only while the file-private icon is null, then stores it for every later read. The holes come
 * purely from the dots being traced against the outline's direction under the default nonzero fill
 * type.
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
 * Stays null until typography first runs; afterwards every provider from this file returns this
 * same instance.
 */
private var icon: ImageVector? = null

public val ThemeDefaults.ChatProgressFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId = ResourceIdsB.chatProgressFilled

        override val typography: ImageVector
            get() {
                // The elvis picks the cached vector, or builds one and records it through also
                // before returning it.
                return icon ?: ImageVector.Builder(
                    name = "ChatProgressFilled",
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
                            // The outline starts at the top (12.003, 2.003) and moves clockwise on
                            // screen: right side, tail, bottom, then left side. The body is close
                            // to a circle of radius about 10 around (12, 12.006); the right edge
                            // reaches x 21.997 and the left edge x 2.
                            moveTo(x = 12.003f, y = 2.003f)
                            curveTo(
                                x1 = 17.507f,
                                y1 = 2.003f,
                                x2 = 21.997f,
                                y2 = 6.501f,
                                x3 = 21.997f,
                                y3 = 12.006f,
                            )
                            // Carries the right side down to where the tail begins, at (21.221,
                            // 15.87); the following lineTo moves only 0.003 further.
                            curveTo(
                                x1 = 21.997f,
                                y1 = 13.376f,
                                x2 = 21.721f,
                                y2 = 14.68f,
                                x3 = 21.221f,
                                y3 = 15.87f,
                            )
                            lineTo(x = 21.221f, y = 15.873f)
                            // A radius-3.73 arc with isPositiveArc false bends against the
                            // outline's clockwise turn, forming a concave fillet from the round
                            // body into the tail's straight edge.
                            arcTo(
                                horizontalEllipseRadius = 3.73f,
                                verticalEllipseRadius = 3.73f,
                                theta = 202.51077f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 21.05f,
                                y1 = 18.213f,
                            )
                            // The two tail edges mirror each other about the line x = y. This one
                            // ends at (21.592, 20.387) and the other starts at (20.381, 21.599),
                            // nearly the same pair with coordinates swapped. The radius-1 arc
                            // between them rounds the tail tip.
                            lineTo(x = 21.592f, y = 20.387f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 346.03275f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 20.381f,
                                y1 = 21.599f,
                            )
                            lineTo(x = 18.207f, y = 21.056f)
                            // The second concave fillet mirrors the first, bringing the outline
                            // from the tail back onto the round body at (15.867, 21.227).
                            arcTo(
                                horizontalEllipseRadius = 3.73f,
                                verticalEllipseRadius = 3.73f,
                                theta = 284.1516f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 15.867f,
                                y1 = 21.227f,
                            )
                            curveTo(
                                x1 = 14.677f,
                                y1 = 21.727f,
                                x2 = 13.374f,
                                y2 = 22.003f,
                                x3 = 12.003f,
                                y3 = 22.003f,
                            )
                            curveTo(
                                x1 = 6.499f,
                                y1 = 22.003f,
                                x2 = 2.0f,
                                y2 = 17.51f,
                                x3 = 2.0f,
                                y3 = 12.006f,
                            )
                            // This last cubic ends exactly at the starting point, so the outline
                            // closes without close(); fill treats each subpath as closed anyway.
                            curveTo(
                                x1 = 1.997f,
                                y1 = 6.48f,
                                x2 = 6.477f,
                                y2 = 2.003f,
                                x3 = 12.003f,
                                y3 = 2.003f,
                            )
                            // First of three dots, each four cubics around a circle of radius
                            // about 1.353. This one spans x 6.206 to 8.912 and y 10.64 to 13.345,
                            // centered at (7.56, 11.992). The centers step by 4.48: 7.56, 12.04,
                            // 16.52.
                            moveTo(x = 7.56f, y = 10.64f)
                            // The dots run top, left, bottom, right, counterclockwise on screen
                            // and opposite to the outline. Under nonzero winding a dot's inside
                            // sums +1 − 1 = 0 and stays empty, so the dots appear as holes.
                            // Reversing a dot's direction would fill it solid.
                            curveTo(
                                x1 = 6.815f,
                                y1 = 10.64f,
                                x2 = 6.206f,
                                y2 = 11.249f,
                                x3 = 6.206f,
                                y3 = 11.992f,
                            )
                            curveTo(
                                x1 = 6.206f,
                                y1 = 12.737f,
                                x2 = 6.816f,
                                y2 = 13.345f,
                                x3 = 7.56f,
                                y3 = 13.345f,
                            )
                            curveTo(
                                x1 = 8.304f,
                                y1 = 13.345f,
                                x2 = 8.912f,
                                y2 = 12.737f,
                                x3 = 8.912f,
                                y3 = 11.992f,
                            )
                            curveTo(
                                x1 = 8.912f,
                                y1 = 11.249f,
                                x2 = 8.304f,
                                y2 = 10.64f,
                                x3 = 7.56f,
                                y3 = 10.64f,
                            )
                            // The middle dot is centered at x 12.04, close to the body's own
                            // center at x 12.003.
                            moveTo(x = 12.04f, y = 10.64f)
                            curveTo(
                                x1 = 11.297f,
                                y1 = 10.64f,
                                x2 = 10.687f,
                                y2 = 11.249f,
                                x3 = 10.687f,
                                y3 = 11.992f,
                            )
                            curveTo(
                                x1 = 10.687f,
                                y1 = 12.737f,
                                x2 = 11.297f,
                                y2 = 13.345f,
                                x3 = 12.04f,
                                y3 = 13.345f,
                            )
                            curveTo(
                                x1 = 12.785f,
                                y1 = 13.345f,
                                x2 = 13.392f,
                                y2 = 12.737f,
                                x3 = 13.393f,
                                y3 = 11.992f,
                            )
                            curveTo(
                                x1 = 13.393f,
                                y1 = 11.249f,
                                x2 = 12.785f,
                                y2 = 10.64f,
                                x3 = 12.04f,
                                y3 = 10.64f,
                            )
                            // Third dot, centered at (16.52, 11.992). Its right edge at 17.874
                            // stays 4.123 inside the body's right edge at 21.997, so the hole
                            // never breaks through the outline.
                            moveTo(x = 16.52f, y = 10.64f)
                            curveTo(
                                x1 = 15.776f,
                                y1 = 10.64f,
                                x2 = 15.168f,
                                y2 = 11.249f,
                                x3 = 15.168f,
                                y3 = 11.992f,
                            )
                            curveTo(
                                x1 = 15.168f,
                                y1 = 12.737f,
                                x2 = 15.776f,
                                y2 = 13.344f,
                                x3 = 16.52f,
                                y3 = 13.345f,
                            )
                            curveTo(
                                x1 = 17.264f,
                                y1 = 13.346f,
                                x2 = 17.874f,
                                y2 = 12.737f,
                                x3 = 17.874f,
                                y3 = 11.992f,
                            )
                            curveTo(
                                x1 = 17.874f,
                                y1 = 11.249f,
                                x2 = 17.264f,
                                y2 = 10.64f,
                                x3 = 16.52f,
                                y3 = 10.64f,
                            )
                        }
                            .nodes,
                    )
                }.build()
                    .also { icon = it }
            }
    }

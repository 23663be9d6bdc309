/*
 * Draws a rounded-rectangle frame with two filled ovals inside it and a half disc above it. The
 * result is exposed through a ThemeDefaults extension whose getter returns a new ThemeProvider on
 * every access. The provider's typography builds the ImageVector once and caches it in the
 * file-private icon. The frame's hollow center and the solid ovals come from the direction each
 * subpath is traced under the default nonzero fill type, not from separate paths or colors.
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
 * Private at top level, so this icon is scoped to this file and does not clash with same-named
 * variables in other files.
 */
private var icon: ImageVector? = null

public val ThemeDefaults.Bot: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId = ResourceIdsB.bot

        override val typography: ImageVector
            get() {
                // Returns the cached vector if set; otherwise it builds the vector and stores it
                // via also, so only the first read pays for building.
                return icon ?: ImageVector.Builder(
                    name = "Bot",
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
                            // Outer rounded rectangle, x 2 to 22 and y 5.998 to 19.998 with corner
                            // radius 2, traced right, down, left and up: clockwise on screen.
                            moveTo(x = 20.0f, y = 5.998f)
                            arcTo(
                                horizontalEllipseRadius = 2.0f,
                                verticalEllipseRadius = 2.0f,
                                theta = 270.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 22.0f,
                                y1 = 7.998f,
                            )
                            lineTo(x = 22.0f, y = 17.998f)
                            arcTo(
                                horizontalEllipseRadius = 2.0f,
                                verticalEllipseRadius = 2.0f,
                                theta = 0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 20.0f,
                                y1 = 19.998f,
                            )
                            lineTo(x = 4.0f, y = 19.998f)
                            arcTo(
                                horizontalEllipseRadius = 2.0f,
                                verticalEllipseRadius = 2.0f,
                                theta = 90.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 2.0f,
                                y1 = 17.998f,
                            )
                            lineTo(x = 2.0f, y = 7.998f)
                            arcTo(
                                horizontalEllipseRadius = 2.0f,
                                verticalEllipseRadius = 2.0f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 4.0f,
                                y1 = 5.998f,
                            )
                            close()
                            // Inner rectangle, x 4 to 20 and y 7.998 to 17.998, traced the
                            // opposite way. Under nonzero winding a point inside gets +1 from the
                            // outer outline and −1 from this one, totaling 0, so it stays empty
                            // and the frame is 2 units thick. Tracing this rectangle clockwise as
                            // well would fill the whole shape.
                            moveTo(x = 4.0f, y = 17.998f)
                            lineTo(x = 20.0f, y = 17.998f)
                            lineTo(x = 20.0f, y = 7.998f)
                            lineTo(x = 4.0f, y = 7.998f)
                            close()
                            // First oval, centered near (8.173, 12.97), 2.865 wide and 5.031 tall,
                            // made of four cubics running top, right, bottom, left: clockwise on
                            // screen. Inside the hollow the winding is 0, so this adds +1 and the
                            // oval fills. Its last point equals its first, so no close() is
                            // needed.
                            moveTo(x = 8.173f, y = 10.457f)
                            curveTo(
                                x1 = 9.183f,
                                y1 = 10.457f,
                                x2 = 9.606f,
                                y2 = 11.187f,
                                x3 = 9.606f,
                                y3 = 12.972f,
                            )
                            curveTo(
                                x1 = 9.606f,
                                y1 = 14.759f,
                                x2 = 9.183f,
                                y2 = 15.488f,
                                x3 = 8.173f,
                                y3 = 15.488f,
                            )
                            curveTo(
                                x1 = 7.163f,
                                y1 = 15.488f,
                                x2 = 6.742f,
                                y2 = 14.759f,
                                x3 = 6.741f,
                                y3 = 12.973f,
                            )
                            curveTo(
                                x1 = 6.74f,
                                y1 = 11.187f,
                                x2 = 7.163f,
                                y2 = 10.457f,
                                x3 = 8.173f,
                                y3 = 10.457f,
                            )
                            // Second oval, the same shape moved 15.853 − 8.173 = 7.68 to the
                            // right. Its final point (15.854, 10.457) sits 0.001 from its start,
                            // so the implicit closing segment is negligible.
                            moveTo(x = 15.853f, y = 10.457f)
                            curveTo(
                                x1 = 16.863f,
                                y1 = 10.457f,
                                x2 = 17.285f,
                                y2 = 11.187f,
                                x3 = 17.285f,
                                y3 = 12.972f,
                            )
                            curveTo(
                                x1 = 17.285f,
                                y1 = 14.759f,
                                x2 = 16.864f,
                                y2 = 15.488f,
                                x3 = 15.854f,
                                y3 = 15.488f,
                            )
                            curveTo(
                                x1 = 14.844f,
                                y1 = 15.488f,
                                x2 = 14.422f,
                                y2 = 14.759f,
                                x3 = 14.422f,
                                y3 = 12.973f,
                            )
                            curveTo(
                                x1 = 14.422f,
                                y1 = 11.187f,
                                x2 = 14.844f,
                                y2 = 10.457f,
                                x3 = 15.854f,
                                y3 = 10.457f,
                            )
                            // Half disc above the frame: a quarter arc from the top (12.024, 2) to
                            // (15.024, 5), a straight edge through center (12.024, 5) to (9.024,
                            // 5), then a quarter arc back up to the start. Its flat edge at y = 5
                            // lies 0.998 above the frame's top at 5.998, so the two shapes stay
                            // separate.
                            moveTo(x = 12.024f, y = 2.0f)
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 270.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 15.024f,
                                y1 = 5.0f,
                            )
                            lineTo(x = 9.024f, y = 5.0f)
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 12.024f,
                                y1 = 2.0f,
                            )
                        }
                            .nodes,
                    )
                }.build()
                    .also { icon = it }
            }
    }

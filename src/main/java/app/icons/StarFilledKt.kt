/*
 * Supplies a star-shaped vector icon through an extension property on ThemeDefaults. Each read of
 * the property returns a ThemeProvider whose styleId comes from ResourceIdsB and whose typography
 * getter yields the drawing. The ImageVector is built on the first typography read and kept in the
 * file-private icon variable. Later reads, even through new provider objects, therefore return
 * that same instance. The shape is one closed path of ten straight edges and five cubic curves on
 * a 24 by 24 grid.
 */
package app.icons

import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import app.resources.ResourceIdsB

/**
 * Null until typography is first read, then holds the built vector for every provider this file's
 * getter creates.
 */
private var icon: ImageVector? = null

public val ThemeDefaults.StarFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId = ResourceIdsB.starFilled

        override val typography: ImageVector
            get() {
                // The elvis returns the cached vector when set; otherwise the builder chain runs,
                // and also stores the result before it is returned. A 24 dp default size over a
                // 24-unit viewport makes one path unit equal one dp at default size.
                return icon ?: ImageVector.Builder(
                    name = "StarFilled",
                    defaultWidth = Dp(24f),
                    defaultHeight = Dp(24f),
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Stroke is null, so the stroke alpha, width, cap, join and miter given here
                    // have no visible effect; only the fill paints.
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
                        pathFillType = PathFillType.NonZero,
                        pathData = PathBuilder().apply {
                            // Starts at the inner vertex below the center and alternates inner
                            // vertex, rounded tip, inner vertex through bottom-right, right, top,
                            // left and bottom-left, counterclockwise on screen. The outline
                            // mirrors about x = 12: the first tip edge starts at 16.785 and the
                            // last one ends at 7.215, both 4.785 from 12.
                            moveTo(x = 12.0f, y = 17.76f)
                            lineTo(x = 16.785f, y = 21.236f)
                            curveTo(
                                x1 = 17.892f,
                                y1 = 22.04f,
                                x2 = 19.38f,
                                y2 = 20.958f,
                                x3 = 18.958f,
                                y3 = 19.656f,
                            )
                            lineTo(x = 17.13f, y = 14.032f)
                            lineTo(x = 21.915f, y = 10.556f)
                            curveTo(
                                x1 = 23.021f,
                                y1 = 9.752f,
                                x2 = 22.453f,
                                y2 = 8.001f,
                                x3 = 21.085f,
                                y3 = 8.001f,
                            )
                            lineTo(x = 15.171f, y = 8.001f)
                            lineTo(x = 13.343f, y = 2.376f)
                            curveTo(
                                x1 = 12.92f,
                                y1 = 1.075f,
                                x2 = 11.08f,
                                y2 = 1.075f,
                                x3 = 10.657f,
                                y3 = 2.376f,
                            )
                            lineTo(x = 8.83f, y = 8.0f)
                            lineTo(x = 2.915f, y = 8.0f)
                            curveTo(
                                x1 = 1.547f,
                                y1 = 8.0f,
                                x2 = 0.978f,
                                y2 = 9.75f,
                                x3 = 2.085f,
                                y3 = 10.555f,
                            )
                            lineTo(x = 6.869f, y = 14.031f)
                            lineTo(x = 5.042f, y = 19.656f)
                            curveTo(
                                x1 = 4.619f,
                                y1 = 20.956f,
                                x2 = 6.108f,
                                y2 = 22.039f,
                                x3 = 7.215f,
                                y3 = 21.235f,
                            )
                            // Draws the last edge from (7.215, 21.235) back to (12, 17.76),
                            // mirroring the first lineTo. Being a single non-crossing loop, the
                            // star fills the same under NonZero as it would under EvenOdd.
                            close()
                        }
                            .nodes,
                    )
                }.build()
                    .also { icon = it }
            }
    }

/*
 * Builds a vector icon of four vertical rounded bars crossed by a diagonal band from top-left to
 * bottom-right, and exposes it through a ThemeDefaults extension that returns a new ThemeProvider
 * on every access. The typography getter returns the file-private icon when it is set. Otherwise
 * it runs the builder and stores the result, so the drawing is made only once while icon stays
 * set. The path holds five subpaths filled with the default fill type. The lower bar pieces stop
 * short of the band, which leaves a gap along one side of it.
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
 * Shared by every provider object from this file; only the typography getter reads or writes it.
 */
private var icon: ImageVector? = null

public val ThemeDefaults.VoiceWaveMissed: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId = ResourceIdsB.voiceWaveMissed

        override val typography: ImageVector
            get() {
                // With a 24 dp default size over a 24-unit viewport, the coordinates below are dp
                // at default size.
                return icon ?: ImageVector.Builder(
                    name = "VoiceWaveMissed",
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
                            // First subpath: the lower part of the bar spanning x 8 to 11. Its top
                            // edge from (8, 9) to (11, 12) lies on y = x + 1, parallel to the
                            // band. It ends below in a radius-1.5 half circle centered at (9.5,
                            // 19.5), so the bar reaches y = 21.
                            moveTo(x = 11.0f, y = 12.0f)
                            lineTo(x = 11.0f, y = 19.5f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 8.0f,
                                y1 = 19.5f,
                            )
                            lineTo(x = 8.0f, y = 9.0f)
                            close()
                            // Second subpath: the band together with the upper parts of the bars
                            // at x 8 to 11 and 13 to 16. It has no close() but ends where it
                            // starts. Its three stepped diagonal edges, such as (5.121, 2.293) to
                            // (8, 5.172), lie on y = x − 2.828. The return edge from (20.293,
                            // 20.293) to (3.707, 3.707) lies on y = x, so the band is 2.828 / √2 =
                            // 2 units wide.
                            moveTo(x = 3.707f, y = 2.293f)
                            // With equal radii the arc is part of a circle, so theta, the
                            // rotation, changes nothing. This quarter arc around (4.414, 3), a
                            // point on the band's center line, starts the band's round end. The
                            // arc at the end of this subpath finishes that end, because the
                            // subpath begins at its midpoint.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 225.00865f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 5.121f,
                                y1 = 2.293f,
                            )
                            lineTo(x = 8.0f, y = 5.172f)
                            lineTo(x = 8.0f, y = 4.5f)
                            // A half circle from x 8 to 11 around (9.5, 4.5) caps the upper bar at
                            // y = 3; the bar at 13 to 16 gets the same cap at y = 6.
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 11.0f,
                                y1 = 4.5f,
                            )
                            lineTo(x = 11.0f, y = 8.172f)
                            lineTo(x = 13.0f, y = 10.172f)
                            lineTo(x = 13.0f, y = 7.5f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 16.0f,
                                y1 = 7.5f,
                            )
                            lineTo(x = 16.0f, y = 13.172f)
                            lineTo(x = 21.707f, y = 18.879f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 315.99576f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 20.293f,
                                y1 = 20.293f,
                            )
                            lineTo(x = 3.707f, y = 3.707f)
                            // A second radius-1 quarter arc around (4.414, 3), ending at the
                            // subpath's start, completes the band's half-circle end of radius 1,
                            // half the band's width.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 135.00865f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 3.707f,
                                y1 = 2.293f,
                            )
                            // Third subpath: the lower part of the bar at x 13 to 16. Its cut edge
                            // from (13, 14) to (15.935, 16.935) is on y = x + 1, like the first
                            // subpath's, so both lower pieces sit a perpendicular 0.707 from the
                            // band edge y = x. The point (15.935, 16.935) is 1.5 from (14.5,
                            // 16.5), so the arc meets the cap circle where the cut does.
                            moveTo(x = 15.935f, y = 16.935f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 16.928795f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 13.0f,
                                y1 = 16.5f,
                            )
                            lineTo(x = 13.0f, y = 14.0f)
                            close()
                            // Fourth subpath: a pill from x 3 to 6 and y 8 to 16, traced from its
                            // top center through four radius-1.5 arcs and two straight sides. It
                            // touches no other subpath, so the fill type cannot change it.
                            moveTo(x = 4.5f, y = 8.0f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 270.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 6.0f,
                                y1 = 9.5f,
                            )
                            lineTo(x = 6.0f, y = 14.5f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 3.0f,
                                y1 = 14.5f,
                            )
                            lineTo(x = 3.0f, y = 9.5f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 4.5f,
                                y1 = 8.0f,
                            )
                            // Fifth subpath: the same pill form at x 18 to 21, shorter, from y 9
                            // to 15. Its bottom cap stays about 2.24 units from the band's upper
                            // edge.
                            moveTo(x = 19.5f, y = 9.0f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 270.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 21.0f,
                                y1 = 10.5f,
                            )
                            lineTo(x = 21.0f, y = 13.5f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 18.0f,
                                y1 = 13.5f,
                            )
                            lineTo(x = 18.0f, y = 10.5f)
                            arcTo(
                                horizontalEllipseRadius = 1.5f,
                                verticalEllipseRadius = 1.5f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 19.5f,
                                y1 = 9.0f,
                            )
                        }
                            .nodes,
                    )
                }.build()
                    .also { icon = it }
            }
    }

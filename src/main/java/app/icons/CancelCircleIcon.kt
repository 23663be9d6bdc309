/*
 * Supplies a themed cancel icon as a ThemeProvider that pairs a resource id with a 24 by 24
 * vector, built on the first getTypography call and reused from cancelCircleIcon. One path holds a
 * ring of outer radius 10 and inner radius 8 centred on (12, 12), plus an X inside the ring. Under
 * the default non-zero fill, the ring depends on its two circles being traced in opposite
 * directions.
 */
package app.icons

import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built on first use and reused afterwards.
private var cancelCircleIcon: ImageVector? = null

/**
 * Each read returns a new provider object, and all of them share the cached vector.
 */
val ThemeDefaults.CancelCircle: ThemeProvider
    get() {
        return object : ThemeProvider {
            private val iconId = ResourceIdsB.cancelCircle

            override val styleId: Int get() {
                return iconId
            }

            override val typography: ImageVector get() {
                // Returns cancelCircleIcon when it is set; otherwise it builds the vector, stores
                // it and returns it.
                return cancelCircleIcon ?: ImageVector.Builder(
                    name = "CancelCircle",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                // Outer circle, radius 10, traced clockwise on screen as four
                                // cubics. The control offset of 5.523 is 0.5523 of the radius, the
                                // usual factor for drawing a circle with cubics.
                                moveTo(12f, 2f)
                                curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                                curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                                curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                                curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                                // Inner circle, radius 8, traced counterclockwise, so inside it
                                // the winding returns to zero and the ring is left with an empty
                                // middle. Tracing it clockwise would fill the whole disc.
                                moveTo(12f, 4f)
                                curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
                                curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
                                curveTo(16.41f, 20f, 20f, 16.411f, 20f, 12f)
                                curveTo(20f, 7.589f, 16.411f, 4f, 12f, 4f)
                                // The X gets its own contour, which brings the empty middle back
                                // to a non-zero winding, so the X is painted.
                                moveTo(14.828f, 7.757f)
                                // Rounds the tip of the upper-right arm. Its edges lie on x + y =
                                // 22.586 and x + y = 25.414, a gap of 2.828 / √2 = 2, so the arm
                                // is 2 units wide and this half circle has radius 1.
                                arcTo(
                                    horizontalEllipseRadius = 1.0f,
                                    verticalEllipseRadius = 1.0f,
                                    theta = 225.02025f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 16.242f,
                                    y1 = 9.172f
                                )
                                // Inner corner where two arms meet, 1.414 from the centre; the
                                // other three inner corners sit at the same distance.
                                lineTo(13.414f, 12f)
                                lineTo(16.242f, 14.828f)
                                arcTo(
                                    horizontalEllipseRadius = 1.0f,
                                    verticalEllipseRadius = 1.0f,
                                    theta = 314.00424f,
                                    isMoreThanHalf = true,
                                    isPositiveArc = true,
                                    x1 = 14.828f,
                                    y1 = 16.242f
                                )
                                lineTo(12f, 13.414f)
                                lineTo(9.88f, 15.535f)
                                lineTo(9.87f, 15.542f)
                                lineTo(9.171f, 16.242f)
                                arcTo(
                                    horizontalEllipseRadius = 1.0f,
                                    verticalEllipseRadius = 1.0f,
                                    theta = 44.004257f,
                                    isMoreThanHalf = true,
                                    isPositiveArc = true,
                                    x1 = 7.757f,
                                    y1 = 14.828f
                                )
                                lineTo(10.587f, 12f)
                                lineTo(8.463f, 9.88f)
                                lineTo(7.756f, 9.173f)
                                arcTo(
                                    horizontalEllipseRadius = 1.001f,
                                    verticalEllipseRadius = 1.001f,
                                    theta = 137.26685f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 9.17f,
                                    y1 = 7.758f
                                )
                                lineTo(9.868f, 8.456f)
                                lineTo(9.878f, 8.465f)
                                lineTo(12f, 10.586f)
                                lineTo(14.121f, 8.464f)
                                lineTo(14.123f, 8.461f)
                                close()
                            }
                            .nodes, fill = SolidColor(Color.Black), strokeLineWidth = 1f
                    )

                }.build().also { cancelCircleIcon = it }
            }
        }
    }

/*
 * Builds a 24 by 24 black gear image for a ThemeProvider attached to ThemeDefaults. The
 * ImageVector is stored in this file's cachedImage on the first read of typography. The path holds
 * two subpaths: a radius-5 circle about (12, 12) and an eight-toothed outline whose body lies on a
 * radius-8 circle about the same centre. The even-odd rule turns the circle into a hole in the
 * gear.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedImage: ImageVector? = null

/**
 * A new provider is built on every access, while the image comes from the shared cachedImage.
 */
public val ThemeDefaults.Settings: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.settings
        override val typography: ImageVector
            get() {
                if (cachedImage != null) {
                    // The !! is required since a top-level var cannot be smart-cast.
                    return cachedImage!!
                } else {
                    cachedImage = ImageVector.Builder(
                        name = "Settings",
                        defaultWidth = 24.dp, defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f
                    ).apply {
                        // EvenOdd counts boundary crossings rather than winding, so the inner
                        // circle stays empty whichever way its arcs run. Under the default nonzero
                        // rule, the result would instead depend on the two subpaths' directions.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.EvenOdd
                        ) {
                            // From (7, 12) to (17, 12) is 10 units, the whole diameter, so each of
                            // the two arcs is exactly a half circle. isMoreThanHalf and theta
                            // therefore have no effect on either.
                            moveTo(7.0f, 12.0f)
                            arcTo(
                                horizontalEllipseRadius = 5.0f,
                                verticalEllipseRadius = 5.0f,
                                theta = 180.0f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                x1 = 17.0f,
                                y1 = 12.0f
                            )
                            // This second half returns to (7, 12), closing the circle without
                            // close().
                            arcTo(
                                horizontalEllipseRadius = 5.0f,
                                verticalEllipseRadius = 5.0f,
                                theta = 0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 7.0f,
                                y1 = 12.0f
                            )
                            // The outline starts on the right tooth's face at x 22, rises to y
                            // 10.5 and steps in to (19.77, 10.128). That point is 7.77 across and
                            // 1.872 up from the centre, about 7.99 away, so it lies on the body
                            // circle.
                            moveTo(22.0f, 13.5f)
                            lineTo(22.0f, 10.5f)
                            lineTo(19.77f, 10.128f)
                            // Each 8-unit arc spans the body between two teeth. With isPositiveArc
                            // false the outline runs anticlockwise on screen, against the
                            // direction of the inner circle.
                            arcTo(
                                horizontalEllipseRadius = 8.0f,
                                verticalEllipseRadius = 8.0f,
                                theta = 346.35663f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 18.815f,
                                y1 = 7.832f
                            )
                            // Each tooth goes out to the frame edge, across a 3-unit face and back
                            // in. The diagonal face from (20.131, 5.989) to (18.011, 3.869) is
                            // 2.12 by 2.12, which is also 3 units long.
                            lineTo(20.131f, 5.989f)
                            lineTo(18.011f, 3.869f)
                            lineTo(16.167f, 5.185f)
                            arcTo(
                                horizontalEllipseRadius = 8.0f,
                                verticalEllipseRadius = 8.0f,
                                theta = 301.53098f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 13.872f,
                                y1 = 4.23f
                            )
                            lineTo(13.5f, 2.0f)
                            lineTo(10.5f, 2.0f)
                            lineTo(10.128f, 4.23f)
                            arcTo(
                                horizontalEllipseRadius = 8.0f,
                                verticalEllipseRadius = 8.0f,
                                theta = 256.35663f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 7.832f,
                                y1 = 5.185f
                            )
                            lineTo(5.99f, 3.868f)
                            lineTo(3.87f, 5.99f)
                            lineTo(5.185f, 7.833f)
                            arcTo(
                                horizontalEllipseRadius = 8.0f,
                                verticalEllipseRadius = 8.0f,
                                theta = 211.5028f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 4.231f,
                                y1 = 10.129f
                            )
                            lineTo(2.0f, 10.5f)
                            lineTo(2.0f, 13.5f)
                            lineTo(4.23f, 13.872f)
                            // This body segment is a cubic rather than an arc. Its ends (4.23,
                            // 13.872) and (5.184, 16.168) both sit about 7.99 from the centre, so
                            // it follows the same body circle.
                            curveTo(4.428f, 14.694f, 4.753f, 15.466f, 5.184f, 16.168f)
                            lineTo(3.868f, 18.011f)
                            lineTo(5.989f, 20.132f)
                            lineTo(7.832f, 18.815f)
                            arcTo(
                                horizontalEllipseRadius = 8.0f,
                                verticalEllipseRadius = 8.0f,
                                theta = 121.525475f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 10.128f,
                                y1 = 19.77f
                            )
                            lineTo(10.5f, 22.0f)
                            lineTo(13.5f, 22.0f)
                            lineTo(13.872f, 19.77f)
                            arcTo(
                                horizontalEllipseRadius = 8.0f,
                                verticalEllipseRadius = 8.0f,
                                theta = 76.344444f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 16.167f,
                                y1 = 18.815f
                            )
                            lineTo(18.01f, 20.132f)
                            lineTo(20.131f, 18.012f)
                            lineTo(18.815f, 16.168f)
                            arcTo(
                                horizontalEllipseRadius = 8.0f,
                                verticalEllipseRadius = 8.0f,
                                theta = 31.525475f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 19.77f,
                                y1 = 13.872f
                            )
                            // close() joins (19.77, 13.872) back to the start (22, 13.5), forming
                            // the lower flank of the right tooth.
                            close()
                        }
                    }.build()

                    return cachedImage!!
                }
            }
    }

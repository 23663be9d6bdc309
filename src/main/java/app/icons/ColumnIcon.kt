/*
 * Supplies a 24 by 24 black image of a rounded rectangle split into three columns. It is served
 * via a ThemeProvider attached to ThemeDefaults, with the ImageVector built on the first read of
 * typography and cached in cachedImage. The outer rectangle runs clockwise on screen and the three
 * openings run anticlockwise. Under the default nonzero fill the openings therefore stay empty,
 * leaving a 2-unit border and two 2-unit dividers.
 */
package app.icons

import androidx.compose.ui.graphics.Color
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
 * A fresh provider is created on each access; the image itself comes from cachedImage.
 */
public val ThemeDefaults.Column: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.column
        override val typography: ImageVector
            get() {
                if (cachedImage != null) {
                    // The !! is needed because a top-level var is never smart-cast.
                    return cachedImage!!
                } else {
                    cachedImage = ImageVector.Builder(
                        name = "Column",
                        defaultWidth = 24.dp, defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineMiter = 4.0f
                        ) {
                            // The outer outline spans x 2 to 22 and y 4 to 20, with corners of
                            // radius 3. Starting at (19, 4) it runs right, down, left, then up.
                            // All four arcs have equal radii, so their theta values of 270, 0, 90
                            // and 180 leave the corners unchanged.
                            moveTo(19.0f, 4.0f)
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 270.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 22.0f,
                                y1 = 7.0f
                            )
                            lineTo(22.0f, 17.0f)
                            // From (22, 17) to (19, 20) is 3 across and 3 down, matching the
                            // radius, so this arc is a quarter circle.
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 19.0f,
                                y1 = 20.0f
                            )
                            lineTo(5.0f, 20.0f)
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 90.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 2.0f,
                                y1 = 17.0f
                            )
                            lineTo(2.0f, 7.0f)
                            arcTo(
                                horizontalEllipseRadius = 3.0f,
                                verticalEllipseRadius = 3.0f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 5.0f,
                                y1 = 4.0f
                            )
                            close()
                            // The left opening spans x 4 to 8 and y 6 to 18, with its two left
                            // corners rounded at radius 1. isPositiveArc false turns these corners
                            // anticlockwise, against the outer ones.
                            moveTo(5.0f, 6.0f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 270.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 4.0f,
                                y1 = 7.0f
                            )
                            lineTo(4.0f, 17.0f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 5.0f,
                                y1 = 18.0f
                            )
                            // The straight edge at x 8 leaves a 2-unit divider before the middle
                            // opening begins at x 10.
                            lineTo(8.0f, 18.0f)
                            lineTo(8.0f, 6.0f)
                            close()
                            // The right opening spans x 16 to 20 and rounds its right corners at
                            // radius 1. It starts at the bottom left and runs right, up, then
                            // left, which is anticlockwise.
                            moveTo(16.0f, 18.0f)
                            lineTo(19.0f, 18.0f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 90.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 20.0f,
                                y1 = 17.0f
                            )
                            lineTo(20.0f, 7.0f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 19.0f,
                                y1 = 6.0f
                            )
                            lineTo(16.0f, 6.0f)
                            close()
                            // The square-cornered middle opening spans x 10 to 14. It is also
                            // traced along the bottom, then up and left, so it too winds against
                            // the outline.
                            moveTo(10.0f, 18.0f)
                            lineTo(14.0f, 18.0f)
                            lineTo(14.0f, 6.0f)
                            lineTo(10.0f, 6.0f)
                            close()
                        }
                    }.build()

                    return cachedImage!!
                }
            }
    }

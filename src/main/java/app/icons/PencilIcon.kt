/*
 * Provides a 24 by 24 black pencil image through a ThemeProvider attached to ThemeDefaults. The
 * ImageVector is built on the first read of typography and kept in this file's cachedImage for all
 * later reads. The path is an outer outline plus two inner subpaths that wind the other way round,
 * so the default nonzero fill leaves those inner areas empty.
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
 * Every access yields a new provider; only the image is held in common through cachedImage.
 */
public val ThemeDefaults.Pencil: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.pencil
        override val typography: ImageVector
            get() {
                if (cachedImage != null) {
                    // The !! is needed because a top-level var is never smart-cast.
                    return cachedImage!!
                } else {
                    cachedImage = ImageVector.Builder(
                        name = "Pencil",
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
                            // The outer outline runs from the top (14.99, 2.97) to the right, then
                            // to the bottom left and up the left side. That order is clockwise on
                            // screen, where y grows downward.
                            moveTo(14.99f, 2.97f)
                            arcTo(
                                horizontalEllipseRadius = 4.257f,
                                verticalEllipseRadius = 4.257f,
                                theta = 225.73691f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 20.99f,
                                y1 = 9.01f
                            )
                            lineTo(7.5f, 22.5f)
                            lineTo(2.273f, 22.477f)
                            // A chord of about 1.41 on a 1-unit radius makes this a quarter circle
                            // that rounds the lower-left corner.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 90.22919f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 1.277f,
                                y1 = 21.477f
                            )
                            lineTo(1.277f, 16.5f)
                            close()
                            // The first hole goes from (3.277, 17.336) down, right, and up to
                            // (16.776, 10.395). That turn is anticlockwise, opposite to the
                            // outline, so the winding counts cancel inside it.
                            moveTo(3.277f, 17.336f)
                            lineTo(3.277f, 20.481f)
                            lineTo(6.676f, 20.496f)
                            lineTo(16.776f, 10.395f)
                            lineTo(13.566f, 7.184f)
                            close()
                            // The second hole is also anticlockwise. It takes a 2.26-unit arc
                            // leftward across the top, goes down to (14.99, 5.779) and out to
                            // (18.19, 8.98), then returns up the right side along a 2.257-unit arc
                            // to its start.
                            moveTo(19.577f, 4.404f)
                            arcTo(
                                horizontalEllipseRadius = 2.26f,
                                verticalEllipseRadius = 2.26f,
                                theta = 314.94553f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 16.394f,
                                y1 = 4.394f
                            )
                            lineTo(14.99f, 5.779f)
                            lineTo(18.19f, 8.98f)
                            lineTo(19.576f, 7.596f)
                            arcTo(
                                horizontalEllipseRadius = 2.257f,
                                verticalEllipseRadius = 2.257f,
                                theta = 45.002155f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 19.576f,
                                y1 = 4.404f
                            )
                        }
                    }.build()

                    return cachedImage!!
                }
            }
    }

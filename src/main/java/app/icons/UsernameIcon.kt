/*
 * Creates a 24 by 24 black image of a small ring held inside an open outer band whose lower-right
 * end curls inward. It is served through a ThemeProvider attached to ThemeDefaults, with the
 * ImageVector built on the first read of typography and then kept in cachedImage. Two subpaths use
 * the default nonzero fill: one long outline of arcs and cubics, and a small oval for the ring's
 * inner edge. Neither uses close(), so each is closed implicitly when filled.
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
 * Each access returns a new provider object, while the image is held in common through
 * cachedImage.
 */
public val ThemeDefaults.Username: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.username
        override val typography: ImageVector
            get() {
                if (cachedImage != null) {
                    // The !! is needed because a top-level var is not smart-cast after the check.
                    return cachedImage!!
                } else {
                    cachedImage = ImageVector.Builder(
                        name = "Username",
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
                            // The start (2.138, 13.686) is 9.862 left and 1.686 down from (12,
                            // 12), about 10.0 away. From there the outline climbs over the top,
                            // clockwise on screen, on arcs of radius about 10.
                            moveTo(2.138f, 13.686f)
                            arcTo(
                                horizontalEllipseRadius = 10.012f,
                                verticalEllipseRadius = 10.012f,
                                theta = 170.35443f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 13.686f,
                                y1 = 2.138f
                            )
                            curveTo(17.898f, 2.83f, 21.263f, 6.255f, 21.886f, 10.48f)
                            // Every arc in this path has equal radii, so theta only rotates a
                            // circle and changes nothing.
                            arcTo(
                                horizontalEllipseRadius = 10.02f,
                                verticalEllipseRadius = 10.02f,
                                theta = 351.2966f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 20.834f,
                                y1 = 16.69f
                            )
                            curveTo(20.115f, 18.041f, 18.471f, 18.612f, 17.051f, 18.035f)
                            // The small 3.01-unit arc turns the band's lower-right end inward
                            // toward the ring.
                            arcTo(
                                horizontalEllipseRadius = 3.01f,
                                verticalEllipseRadius = 3.01f,
                                theta = 112.03111f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 15.324f,
                                y1 = 16.195f
                            )
                            arcTo(
                                horizontalEllipseRadius = 5.35f,
                                verticalEllipseRadius = 5.35f,
                                theta = 47.540665f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 11.717f,
                                y1 = 17.598f
                            )
                            // These two cubics trace the ring's outer edge clockwise on screen:
                            // from its bottom (11.717, 17.598), through its left (6.266, 12), to
                            // its top (11.717, 6.402).
                            curveTo(8.699f, 17.598f, 6.266f, 15.084f, 6.266f, 12.0f)
                            curveTo(6.266f, 8.916f, 8.699f, 6.402f, 11.717f, 6.402f)
                            arcTo(
                                horizontalEllipseRadius = 5.34f,
                                verticalEllipseRadius = 5.34f,
                                theta = 270.02185f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 15.2f,
                                y1 = 7.696f
                            )
                            // The 0.942-unit arc rounds the top of the short stem at x 17.051,
                            // which then runs straight down to (17.051, 15.24).
                            arcTo(
                                horizontalEllipseRadius = 0.942f,
                                verticalEllipseRadius = 0.942f,
                                theta = 195.20999f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 17.051f,
                                y1 = 7.941f
                            )
                            lineTo(17.051f, 15.24f)
                            curveTo(17.051f, 15.653f, 17.418f, 16.026f, 17.801f, 16.181f)
                            curveTo(18.285f, 16.378f, 18.837f, 16.186f, 19.069f, 15.751f)
                            curveTo(19.866f, 14.251f, 20.169f, 12.532f, 19.909f, 10.772f)
                            curveTo(19.412f, 7.407f, 16.714f, 4.662f, 13.362f, 4.112f)
                            // This is the positional form of arcTo, in the same order as the named
                            // calls: both radii, theta, isMoreThanHalf, isPositiveArc, then the
                            // end point.
                            arcTo(8.01f, 8.01f, 279.74304f, false, false, 4.112f, 13.362f)
                            curveTo(4.653f, 16.662f, 7.095f, 19.195f, 10.362f, 19.838f)
                            arcTo(
                                horizontalEllipseRadius = 8.15f,
                                verticalEllipseRadius = 8.15f,
                                theta = 101.482216f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 14.485f,
                                y1 = 19.608f
                            )
                            curveTo(14.962f, 19.451f, 15.501f, 19.646f, 15.71f, 20.102f)
                            curveTo(15.961f, 20.65f, 15.721f, 21.304f, 15.15f, 21.494f)
                            curveTo(13.518f, 22.034f, 11.752f, 22.15f, 9.977f, 21.8f)
                            // The outline ends at (2.137, 13.686). The implicit close on fill
                            // draws the join back to the start at (2.138, 13.686).
                            curveTo(5.888f, 20.996f, 2.814f, 17.809f, 2.137f, 13.686f)
                            // The inner oval about (11.716, 12) is 3.45 units wide each side and
                            // 3.6 units tall each way. It is traced top, left, bottom, right, the
                            // reverse sense of the ring's outer edge drawn above.
                            moveTo(11.716f, 8.402f)
                            curveTo(9.816f, 8.402f, 8.265f, 10.005f, 8.265f, 12.0f)
                            curveTo(8.265f, 13.995f, 9.817f, 15.598f, 11.716f, 15.598f)
                            curveTo(13.614f, 15.598f, 15.167f, 13.993f, 15.167f, 12.0f)
                            curveTo(15.167f, 10.005f, 13.614f, 8.402f, 11.716f, 8.402f)
                        }
                    }.build()

                    return cachedImage!!
                }
            }
    }

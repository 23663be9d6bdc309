/*
 * Supplies a 24 by 24 image of two interlocking links, filled solid black, through a ThemeProvider
 * hung off ThemeDefaults. Each read of Link creates a new provider object, but all of them read
 * and write the one file-private cachedImage. As a result, the path data is turned into an
 * ImageVector only on the first read of typography. The figure is one path with two subpaths, and
 * the second is the first turned 180 degrees about (12, 12).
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
 * This is a getter, so every access builds a fresh anonymous ThemeProvider; only the image behind
 * typography is common to them.
 */
public val ThemeDefaults.Link: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.link
        // The null test picks between handing back the stored image and building it, and both
        // branches return the same reference.
        override val typography: ImageVector
            get() {
                if (cachedImage != null) {
                    // The !! is still required after the check because the compiler will not
                    // smart-cast a top-level var to non-null.
                    return cachedImage!!
                } else {
                    // The default size of 24 dp on a 24-unit viewport makes one path unit equal
                    // one dp at that size.
                    cachedImage = ImageVector.Builder(
                        name = "Link",
                        defaultWidth = 24.dp, defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f
                    ).apply {
                        // The fill is opaque black with no stroke, so the stroke alpha, width and
                        // miter change nothing. The fill type stays at the default nonzero rule.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineMiter = 4.0f
                        ) {
                            // The first subpath is a hooked band with 6-unit arcs on its outer
                            // edge, 4-unit arcs on its inner edge and 1-unit half circles capping
                            // its two ends.
                            moveTo(9.879f, 14.121f)
                            // Both radii are equal, so theta, the ellipse rotation, does not alter
                            // the curve. The chord from x 9.879 to 18.364 is 8.485, which is 6
                            // times the square root of 2, so this arc turns a quarter circle.
                            arcTo(
                                horizontalEllipseRadius = 6.0f,
                                verticalEllipseRadius = 6.0f,
                                theta = 134.9981f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 18.364f,
                                y1 = 14.121f
                            )
                            lineTo(19.778f, 12.707f)
                            arcTo(
                                horizontalEllipseRadius = 6.0f,
                                verticalEllipseRadius = 6.0f,
                                theta = 44.533398f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 11.293f,
                                y1 = 4.222f
                            )
                            // From (10.429, 5.086) to (11.843, 6.5) the chord is 2.0, the full
                            // diameter, so this 1-unit arc is exactly a half circle that caps the
                            // band.
                            lineTo(10.429f, 5.086f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 225.99574f,
                                isMoreThanHalf = true,
                                isPositiveArc = false,
                                x1 = 11.843f,
                                y1 = 6.5f
                            )
                            // The chord from (12.707, 5.636) to (18.364, 11.293) is 8.0, equal to
                            // the 4-unit diameter, so this inner arc is a half circle.
                            // isPositiveArc true bends it the other way from the outer 6-unit
                            // arcs.
                            lineTo(12.707f, 5.636f)
                            arcTo(
                                horizontalEllipseRadius = 4.0f,
                                verticalEllipseRadius = 4.0f,
                                theta = 225.0f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                x1 = 18.364f,
                                y1 = 11.293f
                            )
                            // The 5.657-unit chord is 4 times the square root of 2, so this 4-unit
                            // arc is a quarter circle.
                            lineTo(16.95f, 12.707f)
                            arcTo(
                                horizontalEllipseRadius = 4.0f,
                                verticalEllipseRadius = 4.0f,
                                theta = 44.998524f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 11.293f,
                                y1 = 12.707f
                            )
                            // This cap ends exactly on the start (9.879, 14.121), so the subpath
                            // closes without a close() call.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 315.99576f,
                                isMoreThanHalf = true,
                                isPositiveArc = false,
                                x1 = 9.879f,
                                y1 = 14.121f
                            )
                            // Each point of the second link is 24 minus a point of the first:
                            // (9.879, 14.121) becomes (14.121, 9.879), and (18.364, 14.121)
                            // becomes (5.636, 9.879). Edits to one subpath need the matching edit
                            // to the other.
                            moveTo(14.121f, 9.879f)
                            arcTo(
                                horizontalEllipseRadius = 6.0f,
                                verticalEllipseRadius = 6.0f,
                                theta = 314.9981f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 5.636f,
                                y1 = 9.879f
                            )
                            lineTo(4.222f, 11.293f)
                            arcTo(
                                horizontalEllipseRadius = 6.0f,
                                verticalEllipseRadius = 6.0f,
                                theta = 224.5334f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 12.707f,
                                y1 = 19.778f
                            )
                            lineTo(13.571f, 18.914f)
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 44.004257f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 12.157f,
                                y1 = 17.5f
                            )
                            lineTo(11.293f, 18.364f)
                            arcTo(
                                horizontalEllipseRadius = 4.0f,
                                verticalEllipseRadius = 4.0f,
                                theta = 45.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 5.636f,
                                y1 = 12.707f
                            )
                            lineTo(7.05f, 11.293f)
                            arcTo(
                                horizontalEllipseRadius = 4.0f,
                                verticalEllipseRadius = 4.0f,
                                theta = 224.99852f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                x1 = 12.707f,
                                y1 = 11.293f
                            )
                            // It ends on this subpath's start (14.121, 9.879), mirroring the
                            // closing cap of the first link.
                            arcTo(
                                horizontalEllipseRadius = 1.0f,
                                verticalEllipseRadius = 1.0f,
                                theta = 134.00426f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                x1 = 14.121f,
                                y1 = 9.879f
                            )
                        }
                    }.build()

                    return cachedImage!!
                }
            }
    }

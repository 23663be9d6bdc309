/*
 * Supplies a themed shield icon as a ThemeProvider that pairs a resource id with a 24 by 24
 * vector, which is built on the first getTypography call and then reused from securityIcon. The
 * vector uses two paths: a filled check mark, and a shield outline whose even-odd fill leaves the
 * interior empty. Because the paths are separate, the shield's fill rule has no effect on the
 * check mark.
 */
package app.icons

import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built on first use and reused afterwards.
private var securityIcon: ImageVector? = null

/**
 * Each read returns a new provider object, and all of them share the cached vector.
 */
val ThemeDefaults.Security: ThemeProvider
    get() {
        return object : ThemeProvider {
            private val iconId = ResourceIdsB.security

            override val styleId: Int get() {
                return iconId
            }

            override val typography: ImageVector get() {
                // Returns securityIcon when it is set; otherwise it builds the vector, stores it
                // and returns it.
                return securityIcon ?: ImageVector.Builder(
                    name = "Security",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                // Check mark drawn as one polygon. Its end edge from (7.086,
                                // 11.639) to (8.5, 10.225) moves 1.414 on each axis, a length of 2
                                // at right angles to the arm, so both arms are 2 units thick.
                                moveTo(7.086f, 11.639f)
                                lineTo(8.5f, 10.225f)
                                lineTo(10.86f, 12.586f)
                                lineTo(15.586f, 7.861f)
                                lineTo(17f, 9.275f)
                                lineTo(10.86f, 15.415f)
                                close()
                            }
                            .nodes, fill = SolidColor(Color.Black), strokeLineWidth = 1f, pathFillType = PathFillType.NonZero
                    )
                    // Shield border: an outer contour and an inner contour. Under EvenOdd the area
                    // between them is filled and the inside is not, whichever direction each
                    // contour is traced.
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                moveTo(21f, 5.307f)
                                lineTo(12f, 1.932f)
                                lineTo(3f, 5.307f)
                                lineTo(3f, 10f)
                                curveTo(3f, 14.669f, 5.638f, 18.937f, 9.814f, 21.025f)
                                lineTo(12f, 22.118f)
                                lineTo(14.186f, 21.025f)
                                // Right side of the outer shield, mirroring the left cubic about x
                                // 12: the left side runs from x 3 to 9.814, and 3 + 21 = 9.814 +
                                // 14.186 = 24.
                                arcTo(
                                    horizontalEllipseRadius = 12.330f,
                                    verticalEllipseRadius = 12.330f,
                                    theta = 63.425304f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 21f,
                                    y1 = 10f
                                )
                                close()
                                // Inner wall, 2 units inside the outer one at the sides (x 5 and
                                // 19). It ends back at (5, 10) without close(), which filling
                                // treats as closed.
                                moveTo(5f, 10f)
                                lineTo(5f, 6.693f)
                                lineTo(12f, 4.068f)
                                lineTo(19f, 6.693f)
                                lineTo(19f, 10f)
                                curveTo(19f, 13.911f, 16.79f, 17.487f, 13.292f, 19.236f)
                                lineTo(12f, 19.882f)
                                lineTo(10.708f, 19.236f)
                                arcTo(
                                    horizontalEllipseRadius = 10.330f,
                                    verticalEllipseRadius = 10.330f,
                                    theta = 116.57921f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 5f,
                                    y1 = 10f
                                )
                            }
                            .nodes, fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd,
                        fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 1f
                    )
                }.build().also { securityIcon = it }
            }
        }
    }

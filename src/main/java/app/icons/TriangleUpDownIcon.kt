/*
 * Supplies a themed up-and-down triangle icon as a ThemeProvider that pairs a resource id with a
 * 24 by 24 vector, built on the first getTypography call and reused from triangleUpdownIcon. The
 * vector is one path with two separate rounded triangles: one pointing up above y 10 and one
 * pointing down below y 14. The lower triangle is an exact mirror of the upper one about y 12, so
 * a change to one must be mirrored in the other.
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
private var triangleUpdownIcon: ImageVector? = null

/**
 * Each read returns a new provider object, and all of them share the cached vector.
 */
val ThemeDefaults.TriangleUpdown: ThemeProvider
    get() {
        return object : ThemeProvider {
            private val iconId = ResourceIdsB.triangleUpdown

            override val styleId: Int get() {
                return iconId
            }

            override val typography: ImageVector get() {
                // Returns triangleUpdownIcon when it is set; otherwise it builds the vector,
                // stores it and returns it.
                return triangleUpdownIcon ?: ImageVector.Builder(
                    name = "TriangleUpdown",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // The two triangles do not overlap, so the default non-zero fill paints both
                    // whichever way each is traced.
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                // Upper triangle, with its apex near y 4.4 and a flat base along y
                                // 10 from x 7.352 to 16.649.
                                moveTo(12.378f, 4.436f)
                                // Rounds the apex with radius 0.5 over a 0.756 chord. The chord is
                                // shorter than the 1.0 diameter, so the radius is used as given; a
                                // chord longer than the diameter would make the arc code enlarge
                                // the radius.
                                arcTo(
                                    horizontalEllipseRadius = 0.5f,
                                    verticalEllipseRadius = 0.5f,
                                    theta = 319.11282f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 11.622f,
                                    y1 = 4.436f
                                )
                                lineTo(7.162f, 9.586f)
                                // Radius 0.25 arcs round the two base corners; this one meets the
                                // base at (7.352, 10).
                                arcTo(
                                    horizontalEllipseRadius = 0.25f,
                                    verticalEllipseRadius = 0.25f,
                                    theta = 220.99657f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 7.352f,
                                    y1 = 10f
                                )
                                lineTo(16.649f, 10f)
                                arcTo(
                                    horizontalEllipseRadius = 0.25f,
                                    verticalEllipseRadius = 0.25f,
                                    theta = 90.07104f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 16.838f,
                                    y1 = 9.586f
                                )
                                close()
                                // Lower triangle, the upper one reflected across y 12, so each y
                                // becomes 24 − y (4.436 to 19.564, 10 to 14). A reflection
                                // reverses the travel direction, so isPositiveArc flips to true
                                // and theta becomes 360 − theta, for example 319.11282 to
                                // 40.887177.
                                moveTo(12.378f, 19.564f)
                                arcTo(
                                    horizontalEllipseRadius = 0.5f,
                                    verticalEllipseRadius = 0.5f,
                                    theta = 40.887177f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 11.622f,
                                    y1 = 19.564f
                                )
                                lineTo(7.162f, 14.414f)
                                arcTo(
                                    horizontalEllipseRadius = 0.25f,
                                    verticalEllipseRadius = 0.25f,
                                    theta = 139.00343f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 7.352f,
                                    y1 = 14f
                                )
                                lineTo(16.649f, 14f)
                                arcTo(
                                    horizontalEllipseRadius = 0.25f,
                                    verticalEllipseRadius = 0.25f,
                                    theta = 269.92896f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 16.838f,
                                    y1 = 14.414f
                                )
                                close()
                            }.nodes, fill = SolidColor(Color.Black), strokeLineWidth = 1f
                    )
                }.build().also { triangleUpdownIcon = it }
            }
        }
    }

/*
 * Supplies a themed up-arrow icon as a ThemeProvider that pairs a resource id with a 24 by 24
 * vector, built on the first getTypography call and reused from arrowUpIcon. The vector is a
 * single closed outline: a rounded arrowhead tip, two arms with round ends, and a shaft 2 units
 * wide from x 11 to 13 with a rounded foot.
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
private var arrowUpIcon: ImageVector? = null

/**
 * Each read returns a new provider object, and all of them share the cached vector.
 */
val ThemeDefaults.ArrowUp: ThemeProvider
    get() {
        return object : ThemeProvider {
            private val iconId = ResourceIdsB.arrowUp

            override val styleId: Int get() {
                return iconId
            }

            override val typography: ImageVector get() {
                // Returns arrowUpIcon when it is set; otherwise it builds the vector, stores it
                // and returns it.
                return arrowUpIcon ?: ImageVector.Builder(
                    name = "ArrowUp",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                // Starts just left of the tip. The radius 1.5 arc spans a 2.055
                                // chord and rounds the point of the head.
                                moveTo(10.986f, 3.227f)
                                arcTo(
                                    horizontalEllipseRadius = 1.5f,
                                    verticalEllipseRadius = 1.5f,
                                    theta = 226.76439f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 13.041f,
                                    y1 = 3.227f
                                )
                                lineTo(20.698f, 10.423f)
                                // Round end of the right arm: the chord to (19.329, 11.88) is
                                // about 2.0, matching the diameter, so the arc is close to a half
                                // circle, and isMoreThanHalf true takes the longer side.
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 311.64972f,
                                    isMoreThanHalf = true,
                                    isPositiveArc = true,
                                    x1 = 19.329f,
                                    y1 = 11.88f
                                )
                                lineTo(13f, 5.933f)
                                lineTo(13f, 20f)
                                // Foot of the shaft: the chord from x 13 to 11 is 2, exactly the
                                // diameter, so this is a half circle reaching down to y 21.
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 0f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 11f,
                                    y1 = 20f
                                )
                                lineTo(11f, 5.958f)
                                lineTo(4.698f, 11.88f)
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 45.216892f,
                                    isMoreThanHalf = true,
                                    isPositiveArc = true,
                                    x1 = 3.329f,
                                    y1 = 10.423f
                                )
                                close()
                            }
                            .nodes, fill = SolidColor(Color.Black), strokeLineWidth = 1f
                    )

                }.build().also { arrowUpIcon = it }
            }
        }
    }

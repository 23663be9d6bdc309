/*
 * Supplies a themed upward chevron icon as a ThemeProvider that pairs a resource id with a 24 by
 * 24 vector, built on the first getTypography call and reused from chevronUpIcon. The vector is
 * one closed outline of an upward-pointing bar bent in the middle, 2 units thick, with round ends
 * and a rounded apex. It uses an even-odd fill, which looks the same as non-zero here because the
 * outline does not cross itself.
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
private var chevronUpIcon: ImageVector? = null

/**
 * Each read returns a new provider object, and all of them share the cached vector.
 */
val ThemeDefaults.ChevronUp: ThemeProvider
    get() {
        return object : ThemeProvider {
            private val iconId = ResourceIdsB.chevronUp

            override val styleId: Int get() {
                return iconId
            }

            override val typography: ImageVector get() {
                // Returns chevronUpIcon when it is set; otherwise it builds the vector, stores it
                // and returns it.
                return chevronUpIcon ?: ImageVector.Builder(
                    name = "ChevronUp",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                // Starts partway round the left end cap, which is centred on (5,
                                // 14.5). This quarter arc covers its left side, and the final arc
                                // of the contour covers its bottom side.
                                moveTo(4.293f, 15.207f)
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 135.00865f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 4.293f,
                                    y1 = 13.793f
                                )
                                // Outer edge of the left arm, on x + y = 18.086; the inner edge
                                // lies on x + y = 20.914, so the bar is 2.828 / √2 = 2 thick.
                                lineTo(11.293f, 6.793f)
                                // Rounds the apex around the centre (12, 7.5), so its top is at y
                                // 6.5.
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 225.00865f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 12.707f,
                                    y1 = 6.793f
                                )
                                lineTo(19.707f, 13.793f)
                                // Right end cap: the chord from (19.707, 13.793) to (18.293,
                                // 15.207) is 2, the full diameter, so one half circle centred on
                                // (19, 14.5) covers it.
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 315.99576f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 18.293f,
                                    y1 = 15.207f
                                )
                                lineTo(12f, 8.914f)
                                lineTo(5.707f, 15.207f)
                                // Ends exactly at the start point without close(); filling treats
                                // the outline as closed.
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 45.00865f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 4.293f,
                                    y1 = 15.207f
                                )
                            }
                            .nodes,
                        pathFillType = PathFillType.EvenOdd,
                        fill = SolidColor(Color.Black),
                        strokeLineWidth = 1f
                    )
                }.build().also { chevronUpIcon = it }
            }
        }
    }

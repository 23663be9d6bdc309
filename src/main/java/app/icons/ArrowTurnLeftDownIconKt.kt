/*
 * Supplies a ThemeProvider whose icon is a 24 by 24 black arrow drawn as one closed outline with
 * no holes. A 2-unit stroke rises on the right with a rounded top, bends through a quarter circle
 * into a horizontal band, and ends at a left-pointing head with rounded arms. All providers from
 * this function share the file-private cachedIcon. The first icon read builds the vector, and
 * later reads reuse it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first icon read. It is private to this file, so it is separate from the other
 * icon files' caches.
 */
private var cachedIcon: ImageVector? = null

fun ThemeDefaults.getArrowTurnLeftDownIcon(): ThemeProvider = object : ThemeProvider {
    override val typography: ImageVector
        get() {
            // Returns the cached vector when present; otherwise it builds once and stores the
            // result.
            return cachedIcon ?: ImageVector.Builder(
                name = "ArrowTurnLeftDown",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                ) {
                    // Starts at the inner end of the upper head arm. The endpoints are 2 apart,
                    // equal to the diameter of radius 1, so this arc is a half circle that rounds
                    // the arm.
                    moveTo(7.793f, 9.793f)
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 225.99574f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 9.207f,
                        y1 = 11.207f
                    )
                    // The arm runs back to (6.414,14), where the horizontal band from y 14 to 16
                    // begins.
                    lineTo(6.414f, 14f)
                    lineTo(15f, 14f)
                    // The radius 5 inner bend and the radius 7 outer bend share the centre (15,9),
                    // so the band stays 2 units wide through the turn.
                    arcTo(
                        horizontalEllipseRadius = 5f,
                        verticalEllipseRadius = 5f,
                        theta = 90f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 20f,
                        y1 = 9f
                    )
                    lineTo(20f, 5f)
                    // Half circle of radius 1 between x 20 and 22 that caps the right stroke at y
                    // 4.
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 180f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        x1 = 22f,
                        y1 = 5f
                    )
                    lineTo(22f, 9f)
                    arcTo(
                        horizontalEllipseRadius = 7f,
                        verticalEllipseRadius = 7f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 15f,
                        y1 = 16f
                    )
                    // The lower head arm runs at 45 degrees to (9.207,18.793) and ends in another
                    // radius 1 half circle.
                    lineTo(6.414f, 16f)
                    lineTo(9.207f, 18.793f)
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 314.00424f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        x1 = 7.793f,
                        y1 = 20.207f
                    )
                    lineTo(3.293f, 15.707f)
                    // The tip is a radius 1 arc centred at (4,15) whose endpoints are about 1.414
                    // apart. It rounds the point of the head out to x 3.
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 135.00865f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 3.293f,
                        y1 = 14.293f
                    )
                    close()
                }
            }.build().also {
                // Stores the vector so that later reads return it.
                cachedIcon = it
            }
        }
    // Read once per provider object, at creation.
    override val styleId: Int = IconResourceIds.arrowTurnLeftDown
}

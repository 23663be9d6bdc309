/*
 * Supplies a ThemeProvider whose icon is a 24 by 24 black vector: a 2-unit ring enclosing a
 * vertical bar with a dot above it. All providers from this function share the file-private
 * cachedIcon. The first icon read builds the path and stores it, and every later read returns that
 * same ImageVector. iconId is taken from IconResourceIds once per provider object, when the object
 * is created.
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
 * Null until the first icon read. Being private to the file, it is separate from same-named caches
 * in the other icon files.
 */
private var cachedIcon: ImageVector? = null

fun ThemeDefaults.getInfoIcon(): ThemeProvider = object : ThemeProvider {
    override val typography: ImageVector
        get() {
            // Returns the stored vector when there is one; otherwise it builds the vector and
            // stores it through also.
            return cachedIcon ?: ImageVector.Builder(
                name = "Info",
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
                    // Outer circle of radius 10 around (12,12), traced clockwise on screen with
                    // four curves.
                    moveTo(12f, 2f)
                    curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                    curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                    curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                    curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                    // Inner circle of radius 8: a quarter arc to (4,12), then a three-quarter arc
                    // back (isMoreThanHalf true). Both are non-positive, so the circle runs
                    // opposite to the outer one and the non-zero fill leaves a ring.
                    moveTo(12f, 4f)
                    arcTo(
                        horizontalEllipseRadius = 8f,
                        verticalEllipseRadius = 8f,
                        theta = 270f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 4f,
                        y1 = 12f
                    )
                    arcTo(
                        horizontalEllipseRadius = 8f,
                        verticalEllipseRadius = 8f,
                        theta = 180f,
                        isMoreThanHalf = true,
                        isPositiveArc = false,
                        x1 = 12f,
                        y1 = 4f
                    )
                    // Rectangle from x 11 to 13 and y 10 to 18, traced clockwise. Its winding adds
                    // back over the ring's empty centre, so it is filled.
                    moveTo(13f, 10f)
                    lineTo(13f, 18f)
                    lineTo(11f, 18f)
                    lineTo(11f, 10f)
                    close()
                    // Dot of radius 1.5 centred near (12,7.5). Its endpoints are 3 units apart,
                    // equal to the diameter, so each of the two positive arcs is about a half
                    // circle.
                    moveTo(12f, 6f)
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 269.9618f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        x1 = 12.002f,
                        y1 = 9f
                    )
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 89.9618f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 12f,
                        y1 = 6f
                    )
                }
            }.build().also {
                // Caches the vector so that later reads reuse it.
                cachedIcon = it
            }
        }
    // Evaluated when each provider object is constructed, not on each read.
    override val styleId: Int = IconResourceIds.info
}

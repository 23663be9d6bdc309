/*
 * Supplies a ThemeProvider whose icon is a 24 by 24 vector drawn as one black path: a ring with a
 * small disc and a tapered bar inside it. Every provider this function returns reads and writes
 * the same file-private cachedIcon. The path is therefore built on the first icon read, and that
 * one ImageVector is handed back afterwards. iconId is read once, when each provider object is
 * created.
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
 * Null until the first icon read. It is private to this file, so icon files that declare the same
 * name each keep their own.
 */
private var cachedIcon: ImageVector? = null

fun ThemeDefaults.getErrorIcon(): ThemeProvider = object : ThemeProvider {
    override val typography: ImageVector
        get() {
            // The Elvis operator returns the stored vector when there is one, so the builder below
            // runs only while cachedIcon is still null.
            return cachedIcon ?: ImageVector.Builder(
                name = "Error",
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
                    // Outer circle of radius 10 around (12,12), made of four quarter curves traced
                    // clockwise on screen.
                    moveTo(12f, 2f)
                    curveTo(17.515f, 2f, 22f, 6.486f, 22f, 12f)
                    curveTo(22f, 17.514f, 17.515f, 22f, 12f, 22f)
                    curveTo(6.485f, 22f, 2f, 17.514f, 2f, 12f)
                    curveTo(2f, 6.486f, 6.486f, 2f, 12f, 2f)
                    // Inner circle of radius 8, traced the other way round. Under the default
                    // non-zero fill the two windings cancel inside it, which leaves a ring 2 units
                    // wide.
                    moveTo(12f, 4f)
                    curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
                    curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
                    curveTo(16.41f, 20f, 20f, 16.41f, 20f, 12f)
                    curveTo(20f, 7.59f, 16.41f, 4f, 12f, 4f)
                    moveTo(11.933f, 15.595f)
                    // With equal radii, theta (the ellipse rotation) has no visible effect. The
                    // two arcs between points about 2.645 apart, with radius about 1.32, are each
                    // nearly a half circle and together form a disc.
                    arcTo(
                        horizontalEllipseRadius = 1.324f,
                        verticalEllipseRadius = 1.324f,
                        theta = 272.7276f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 11.933f,
                        y1 = 18.24f
                    )
                    arcTo(
                        horizontalEllipseRadius = 1.323f,
                        verticalEllipseRadius = 1.323f,
                        theta = 91.57527f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 11.933f,
                        y1 = 15.595f
                    )
                    // Bar 2.427 wide at y 5.98, narrowing to 2.162 at y 13.986. It winds the same
                    // way as the outer circle, so it is filled inside the ring's empty centre.
                    moveTo(13.147f, 5.98f)
                    lineTo(13.014f, 13.986f)
                    lineTo(10.852f, 13.986f)
                    lineTo(10.72f, 5.98f)
                    close()
                }
            }.build().also {
                // Stores the built vector so that later reads skip the builder.
                cachedIcon = it
            }
        }
    override val styleId: Int = IconResourceIds.error
}

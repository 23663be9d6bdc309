/*
 * Supplies a ThemeProvider whose icon is a 24 by 24 black vector: a bell outline with a crescent
 * below its base, plus a dot and a rounded bar to its right. All of these are subpaths of one
 * path, and their direction of travel decides what is filled. The outer outline, dot and bar run
 * clockwise on screen. The inner outline and the small lower half circle run the other way, so the
 * default non-zero fill hollows them out. Every provider returned here shares the file-private
 * cachedIcon: the first icon read builds the vector, and later reads reuse it.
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
 * Null until the first icon read. It is private to this file and not shared with the other icon
 * files.
 */
private var cachedIcon: ImageVector? = null

fun ThemeDefaults.getNotificationImportantIcon(): ThemeProvider = object : ThemeProvider {
    override val typography: ImageVector
        get() {
            // When cachedIcon is already set, the Elvis operator returns it and the builder is
            // skipped.
            return cachedIcon ?: ImageVector.Builder(
                name = "NotificationImportant",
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
                    // The outer outline starts at the top point (12,2). On every arc in this path
                    // the radii are equal, so theta (the ellipse rotation) does not change the
                    // shape.
                    moveTo(12f, 2f)
                    arcTo(
                        horizontalEllipseRadius = 6.15f,
                        verticalEllipseRadius = 6.15f,
                        theta = 270.05588f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 18.144f,
                        y1 = 8.146f
                    )
                    // The right flank bows out to (19.402,12.544), then runs straight down to
                    // (21.754,16.318).
                    curveTo(18.144f, 9.702f, 18.579f, 11.223f, 19.402f, 12.544f)
                    lineTo(21.754f, 16.318f)
                    // A radius 1.1 rounded corner turns the flank onto the base line at y 18.
                    arcTo(
                        horizontalEllipseRadius = 1.1f,
                        verticalEllipseRadius = 1.1f,
                        theta = 328.05588f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 20.819f,
                        y1 = 18f
                    )
                    // At x 16 the base dips: two curves through (12,22) make a half circle of
                    // radius 4 that ends at (8,18).
                    lineTo(16f, 18f)
                    curveTo(16f, 20.206f, 14.207f, 22f, 12f, 22f)
                    curveTo(9.796f, 22f, 8f, 20.206f, 8f, 18f)
                    // The left side mirrors the right. It runs out to x 3.18, around a radius 1.1
                    // corner and up the flank, then a concave radius 8.3 arc and the radius 6.153
                    // top arc close it at (12,2).
                    lineTo(3.18f, 18f)
                    arcTo(
                        horizontalEllipseRadius = 1.1f,
                        verticalEllipseRadius = 1.1f,
                        theta = 90.07402f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 2.248f,
                        y1 = 16.318f
                    )
                    lineTo(4.598f, 12.544f)
                    arcTo(
                        horizontalEllipseRadius = 8.3f,
                        verticalEllipseRadius = 8.3f,
                        theta = 31.945267f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 5.855f,
                        y1 = 8.146f
                    )
                    arcTo(
                        horizontalEllipseRadius = 6.153f,
                        verticalEllipseRadius = 6.153f,
                        theta = 180.06514f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 12f,
                        y1 = 2f
                    )
                    // A radius 2 half circle below y 18, traced opposite to the radius 4 one. The
                    // fill under the base is therefore a crescent 2 units thick.
                    moveTo(10f, 18f)
                    curveTo(10f, 19.103f, 10.897f, 20f, 12f, 20f)
                    curveTo(13.103f, 20f, 14f, 19.103f, 14f, 18f)
                    close()
                    // The inner outline runs counterclockwise, so the bell's interior is cut away.
                    // Its base at y 16 against the outer base at y 18 leaves a 2-unit rim.
                    moveTo(12f, 4f)
                    arcTo(
                        horizontalEllipseRadius = 4.15f,
                        verticalEllipseRadius = 4.15f,
                        theta = 269.9448f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 7.854f,
                        y1 = 8.146f
                    )
                    curveTo(7.854f, 10.076f, 7.316f, 11.963f, 6.294f, 13.602f)
                    lineTo(4.802f, 16f)
                    lineTo(19.2f, 16f)
                    lineTo(17.707f, 13.602f)
                    // A concave radius 10.3 arc blends the inner right flank into the radius 4.15
                    // top arc. It plays the part that the radius 8.3 arc plays on the outer left
                    // flank.
                    arcTo(
                        horizontalEllipseRadius = 10.3f,
                        verticalEllipseRadius = 10.3f,
                        theta = 148.03261f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 16.145f,
                        y1 = 8.146f
                    )
                    arcTo(
                        horizontalEllipseRadius = 4.15f,
                        verticalEllipseRadius = 4.15f,
                        theta = 359.94482f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 12f,
                        y1 = 4f
                    )
                    // Dot of radius 1.2 centred at (21,9.7), made of two positive half arcs 2.4
                    // apart, so it is filled.
                    moveTo(21f, 8.5f)
                    arcTo(
                        horizontalEllipseRadius = 1.2f,
                        verticalEllipseRadius = 1.2f,
                        theta = 270f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        x1 = 21f,
                        y1 = 10.9f
                    )
                    arcTo(
                        horizontalEllipseRadius = 1.2f,
                        verticalEllipseRadius = 1.2f,
                        theta = 90f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 21f,
                        y1 = 8.5f
                    )
                    // Rounded bar from x 20 to 22. A radius 1 cap at the top reaches y 0, the top
                    // edge of the viewport. The bottom arc from (22,6) to (20,6) reaches y 7.
                    moveTo(21f, 0f)
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 270f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 22f,
                        y1 = 1f
                    )
                    lineTo(22f, 6f)
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 20f,
                        y1 = 6f
                    )
                    lineTo(20f, 1f)
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 180f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 21f,
                        y1 = 0f
                    )
                }
            }.build().also {
                // Caches the built vector for later reads.
                cachedIcon = it
            }
        }
    // Read once, when each provider object is created.
    override val styleId: Int = IconResourceIds.notificationImportant
}

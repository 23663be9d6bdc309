/*
 * Supplies a ThemeProvider whose icon is a 24 by 24 black bin: a silhouette with a handle and lid,
 * a hollowed body holding two bars, and an opening cut under the handle. Shapes that run clockwise
 * on screen are filled. Those that run the other way cancel under the default non-zero fill, and
 * the bars are then filled again inside the hollow. The file-private cachedIcon is shared by all
 * providers from this function, so the path is built once, on the first icon read.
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
 * Null until the first icon read. It is private to this file and independent of the other icon
 * files' caches.
 */
private var cachedIcon: ImageVector? = null

fun ThemeDefaults.getTrashIcon(): ThemeProvider = object : ThemeProvider {
    override val typography: ImageVector
        get() {
            // Once cachedIcon holds a vector, the Elvis operator returns it without building.
            return cachedIcon ?: ImageVector.Builder(
                name = "Trash",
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
                    // The outer silhouette is traced clockwise. The handle top runs from x 9.5 to
                    // 14.5 with radius 1.5 corners, and the lid spans x 4 to 20 at y 5 to 7. The
                    // body runs from x 5 to 19 down to y 22.
                    moveTo(14.5f, 2f)
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 270f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 16f,
                        y1 = 3.5f
                    )
                    lineTo(16f, 5f)
                    lineTo(20f, 5f)
                    lineTo(20f, 7f)
                    lineTo(19f, 7f)
                    lineTo(19f, 18f)
                    // The radius 4 arc rounds the body's lower right corner. Theta is the ellipse
                    // rotation and does nothing when the radii are equal.
                    arcTo(
                        horizontalEllipseRadius = 4f,
                        verticalEllipseRadius = 4f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 15f,
                        y1 = 22f
                    )
                    lineTo(9f, 22f)
                    arcTo(
                        horizontalEllipseRadius = 4f,
                        verticalEllipseRadius = 4f,
                        theta = 90f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 5f,
                        y1 = 18f
                    )
                    lineTo(5f, 7f)
                    lineTo(4f, 7f)
                    lineTo(4f, 5f)
                    lineTo(8f, 5f)
                    lineTo(8f, 3.5f)
                    arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 180f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 9.5f,
                        y1 = 2f
                    )
                    close()
                    // The inner body spans x 7 to 17 and y 7 to 20 with radius 2 corners, traced
                    // counterclockwise. It hollows the body and leaves walls 2 units thick.
                    moveTo(7f, 18f)
                    arcTo(
                        horizontalEllipseRadius = 2f,
                        verticalEllipseRadius = 2f,
                        theta = 180f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 9f,
                        y1 = 20f
                    )
                    lineTo(15f, 20f)
                    arcTo(
                        horizontalEllipseRadius = 2f,
                        verticalEllipseRadius = 2f,
                        theta = 90f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 17f,
                        y1 = 18f
                    )
                    lineTo(17f, 7f)
                    lineTo(7f, 7f)
                    close()
                    // Two bars, at x 9 to 11 and x 13 to 15, each running from y 10 to 17. They
                    // are traced clockwise, so inside the hollow the winding returns to 1 and they
                    // are filled.
                    moveTo(11f, 17f)
                    lineTo(9f, 17f)
                    lineTo(9f, 10f)
                    lineTo(11f, 10f)
                    close()
                    moveTo(15f, 10f)
                    lineTo(15f, 17f)
                    lineTo(13f, 17f)
                    lineTo(13f, 10f)
                    close()
                    // A 4 by 1 rectangle at x 10 to 14 and y 4 to 5, traced counterclockwise. It
                    // opens the space under the handle top, so the handle becomes a loop standing
                    // on the lid.
                    moveTo(10f, 5f)
                    lineTo(14f, 5f)
                    lineTo(14f, 4f)
                    lineTo(10f, 4f)
                    close()
                }
            }.build().also {
                // Caches the vector for every later read.
                cachedIcon = it
            }
        }
    // Fixed when the provider object is created.
    override val styleId: Int = IconResourceIds.trash
}

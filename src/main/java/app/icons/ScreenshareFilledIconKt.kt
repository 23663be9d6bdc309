/*
 * Supplies a ThemeProvider whose icon is a 24 by 24 black rounded rectangle with an upward arrow
 * cut out of it. The cut depends on winding: the rectangle is traced counterclockwise on screen
 * and the arrow clockwise, so under NonZero filling the arrow's area sums to zero and stays empty.
 * Every provider this function returns shares the file-private cachedIcon. The first icon read
 * builds the vector, and later reads return that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first icon read. It is private to this file, so it is distinct from the
 * same-named caches elsewhere.
 */
private var cachedIcon: ImageVector? = null

fun ThemeDefaults.getScreenshareFilledIcon(): ThemeProvider = object : ThemeProvider {
    override val typography: ImageVector
        get() {
            // Returns the cached vector when present; otherwise the builder runs once and its
            // result is stored.
            return cachedIcon ?: ImageVector.Builder(
                name = "ScreenshareFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // NonZero is set explicitly. The arrow shows as a gap only because its winding
                // cancels the rectangle's, so reversing either subpath's direction would fill the
                // arrow in.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Rounded rectangle from x 2 to 22 and y 4 to 20 with corner radius 4.
                    // isPositiveArc false makes each corner run counterclockwise on screen. With
                    // equal radii, theta does not affect any arc here.
                    moveTo(6f, 4f)
                    arcTo(
                        horizontalEllipseRadius = 4f,
                        verticalEllipseRadius = 4f,
                        theta = 270f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 2f,
                        y1 = 8f
                    )
                    lineTo(2f, 16f)
                    arcTo(
                        horizontalEllipseRadius = 4f,
                        verticalEllipseRadius = 4f,
                        theta = 180f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 6f,
                        y1 = 20f
                    )
                    lineTo(18f, 20f)
                    arcTo(
                        horizontalEllipseRadius = 4f,
                        verticalEllipseRadius = 4f,
                        theta = 90f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 22f,
                        y1 = 16f
                    )
                    lineTo(22f, 8f)
                    arcTo(
                        horizontalEllipseRadius = 4f,
                        verticalEllipseRadius = 4f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = false,
                        x1 = 18f,
                        y1 = 4f
                    )
                    // Ends the rectangle so that the arrow starts as its own subpath.
                    close()
                    // The arrow is traced clockwise, beginning at the lower end of the left arm. A
                    // radius 1 arc rounds that end.
                    moveTo(7.293f, 12.707f)
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 135.00865f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 7.293f,
                        y1 = 11.293f
                    )
                    lineTo(10.586f, 8f)
                    // The tip is a radius 2 arc between points 2.828 apart (2 times the square
                    // root of 2), so it spans 90 degrees and peaks near y 7.414.
                    arcTo(
                        horizontalEllipseRadius = 2f,
                        verticalEllipseRadius = 2f,
                        theta = 225.00865f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 13.414f,
                        y1 = 8f
                    )
                    // The right arm runs down at 45 degrees to a radius 1 rounded end.
                    lineTo(16.707f, 11.293f)
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 315.99576f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 15.293f,
                        y1 = 12.707f
                    )
                    // The shaft is 2 units wide, from x 11 to 13, and runs from y 10.414 down to
                    // 17.
                    lineTo(13f, 10.414f)
                    lineTo(13f, 17f)
                    // The endpoints are 2 apart, equal to the diameter, so this is a half circle
                    // that rounds the shaft's end down to y 18.
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        x1 = 11f,
                        y1 = 17f
                    )
                    lineTo(11f, 10.414f)
                    lineTo(8.707f, 12.707f)
                    // This arc ends exactly at the subpath's starting point. No close() follows;
                    // filling treats the open subpath as closed.
                    arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 45.00865f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 7.293f,
                        y1 = 12.707f
                    )
                }
            }.build().also {
                // Stores the vector so that later reads reuse it.
                cachedIcon = it
            }
        }
    override val styleId: Int = IconResourceIds.screenshareFilled
}

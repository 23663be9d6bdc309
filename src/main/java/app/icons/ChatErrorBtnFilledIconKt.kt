package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until typography first runs, then holds the built vector for every provider object this
 * getter returns.
 */
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.ChatErrorBtnFilled: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = IconResourceIds.chatErrorBtnFilled

        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "ChatErrorBtnFilled",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Clockwise on screen. Each isPositiveArc = true corner has radius 7.28;
                        // for example, (14.72, 2) to (22, 9.28) turns about the centre (14.72,
                        // 9.28).
                        moveTo(14.72f, 2.0f)
                        arcTo(7.28f, 7.28f, 270.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 22.0f, y1 = 9.28f)
                        lineTo(22.0f, 14.72f)
                        arcTo(7.28f, 7.28f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 14.72f, y1 = 22.0f)
                        lineTo(9.28f, 22.0f)
                        arcTo(7.28f, 7.28f, 90.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 2.0f, y1 = 14.72f)
                        lineTo(2.0f, 9.28f)
                        arcTo(7.28f, 7.28f, 180.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 9.28f, y1 = 2.0f)
                        close()
                        // Runs top, left, bottom, right, against the outer contour, so the winding
                        // inside becomes 0 and the area is unpainted. It has no close(), but
                        // filling closes it implicitly.
                        moveTo(13.0f, 6.082f)
                        arcTo(6.008f, 6.008f, 279.53745f, isMoreThanHalf = false, isPositiveArc = false, x1 = 6.08f, y1 = 13.005f)
                        arcTo(5.991f, 5.991f, 170.45627f, isMoreThanHalf = false, isPositiveArc = false, x1 = 14.809f, y1 = 17.297f)
                        curveTo(15.083f, 17.15f, 15.41f, 17.139f, 15.706f, 17.237f)
                        lineTo(16.859f, 17.622f)
                        arcTo(0.6f, 0.6f, 108.556366f, isMoreThanHalf = false, isPositiveArc = false, x1 = 17.619f, y1 = 16.863f)
                        lineTo(17.235f, 15.713f)
                        arcTo(1.15f, 1.15f, 160.56918f, isMoreThanHalf = false, isPositiveArc = true, x1 = 17.294f, y1 = 14.81f)
                        arcTo(6.0f, 6.0f, 28.030184f, isMoreThanHalf = false, isPositiveArc = false, x1 = 17.873f, y1 = 10.773f)
                        curveTo(17.39f, 8.373f, 15.417f, 6.473f, 13.0f, 6.082f)
                        // Round dot of radius 0.794 between y 14.157 and 15.746. Inside the hole
                        // the winding is 0, so any single contour here is painted whichever way it
                        // runs.
                        moveTo(11.96f, 14.157f)
                        arcTo(0.794f, 0.794f, 270.0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.96f, y1 = 15.746f)
                        arcTo(0.794f, 0.794f, 90.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 11.96f, y1 = 14.157f)
                        // Tapered quadrilateral, about 1.46 units wide at y 8.387 and 1.30 at y
                        // 13.192. It is painted for the same winding reason as the dot.
                        moveTo(12.69f, 8.387f)
                        lineTo(12.61f, 13.192f)
                        lineTo(11.313f, 13.192f)
                        lineTo(11.233f, 8.388f)
                        close()
                    }.nodes,
                    pathFillType = DefaultFillType,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f
                )
            }.build().also { cachedIcon = it }
    }

/*
 * Provides a theme entry that pairs the list resource id with a 24 by 24 black vector. The vector
 * is built on the first typography read and reused from the file's cachedIcon afterwards. The
 * single non-zero path draws three dots of radius 1.5 centred at x 4.5, and three capsules 2 units
 * tall from x 8 to 21. There is one dot and one capsule per row, at y 5, 12 and 19. None of the
 * six subpaths overlap, so their mixed tracing directions never cut holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * File-private cache; every object the getter creates reads and fills this same field.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.List: ThemeProvider
    get() = object : ThemeProvider {
        // Set when the object is created; styleId returns this value.
        private val iconId: Int = ResourceIds.list
        override val styleId: Int
            get() = iconId
        override val typography: ImageVector
            get() {
                // If cachedIcon already holds a vector it is returned directly; otherwise the
                // builder runs and also() stores the result.
                return cachedIcon ?: ImageVector.Builder(
                    name = "List",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // DefaultFillType is non-zero winding, so a hole would appear only where two
                    // opposite-turning subpaths overlapped, and none do here.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4f,
                        pathFillType = DefaultFillType,
                    ) {
                        // Dot at (4.5,5). The two endpoints are 3 apart, one diameter, so the two
                        // radius 1.5 arcs are half circles that together trace a full circle back
                        // to the start.
                        moveTo(4.5f, 6.5f)
                        arcTo(
                            horizontalEllipseRadius = 1.5f,
                            verticalEllipseRadius = 1.5f,
                            theta = 90.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = false,
                            x1 = 4.5f,
                            y1 = 3.5f
                        )
                        // The second arc returns to (4.5,6.5); with no close(), the fill closes
                        // the subpath at that start point.
                        arcTo(
                            horizontalEllipseRadius = 1.5f,
                            verticalEllipseRadius = 1.5f,
                            theta = 270.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 4.5f,
                            y1 = 6.5f
                        )
                        // The same dot 7 units lower, centred at (4.5,12).
                        moveTo(4.5f, 13.5f)
                        arcTo(
                            horizontalEllipseRadius = 1.5f,
                            verticalEllipseRadius = 1.5f,
                            theta = 90.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = false,
                            x1 = 4.5f,
                            y1 = 10.5f
                        )
                        arcTo(
                            horizontalEllipseRadius = 1.5f,
                            verticalEllipseRadius = 1.5f,
                            theta = 270.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 4.5f,
                            y1 = 13.5f
                        )
                        // The third dot uses a horizontal chord from (6,19) to (3,19) instead, but
                        // it is still a full circle centred at (4.5,19).
                        moveTo(6.0f, 19.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.5f,
                            verticalEllipseRadius = 1.5f,
                            theta = 0.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 3.0f,
                            y1 = 19.0f
                        )
                        arcTo(
                            horizontalEllipseRadius = 1.5f,
                            verticalEllipseRadius = 1.5f,
                            theta = 180.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 6.0f,
                            y1 = 19.0f
                        )
                        // Top capsule: half-circle ends of radius 1 reach x 8 and x 21, with
                        // straight edges at y 4 and 6. It is traced clockwise on screen and closed
                        // explicitly.
                        moveTo(9.0f, 6.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 90.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 9.0f,
                            y1 = 4.0f
                        )
                        lineTo(20.0f, 4.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 270.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 20.0f,
                            y1 = 6.0f
                        )
                        close()
                        // The middle capsule starts at its leftmost point (8,12) and runs
                        // counterclockwise on screen, the reverse of the top one. It has no
                        // close() but ends where it began, so the fill closes it.
                        moveTo(8.0f, 12.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 180.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 9.0f,
                            y1 = 13.0f
                        )
                        lineTo(20.0f, 13.0f)
                        // Right end: (20,13) to (20,11) is a radius 1 half circle reaching x 21,
                        // matching the top capsule's length.
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 90.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = false,
                            x1 = 20.0f,
                            y1 = 11.0f
                        )
                        lineTo(9.0f, 11.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 270.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 8.0f,
                            y1 = 12.0f
                        )
                        // The bottom capsule repeats the top one's shape and direction between y
                        // 18 and 20.
                        moveTo(9.0f, 20.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 90.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 9.0f,
                            y1 = 18.0f
                        )
                        lineTo(20.0f, 18.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 270.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 20.0f,
                            y1 = 20.0f
                        )
                        close()
                    }
                }.build().also { cachedIcon = it }
            }
    }

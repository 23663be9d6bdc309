/*
 * Provides a theme entry that pairs the goal resource id with a 24 by 24 black vector. The vector
 * is built on the first typography read and stored in the file's cachedIcon for later reads. One
 * non-zero path holds two subpaths. The first is a ring around (12,12) that leaves its lower-left
 * quarter open. The second is a radius 2 disc at the same centre, joined to a 45-degree shaft that
 * ends in a flared tail near the lower left corner.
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
 * Null until the first build; shared by all objects the getter creates.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Goal: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId: Int = ResourceIds.goal
        override val styleId: Int
            get() = iconId
        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "Goal",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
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
                        // Starts at the ring's inner bottom (12,20) and steps out to (12,22). It
                        // then follows a radius 10 circle counterclockwise on screen through
                        // (22,12), (12,2) and (2,12).
                        moveTo(12.0f, 20.0f)
                        lineTo(12.0f, 22.0f)
                        // Control points sit 5.514 from the centre lines for radius 10 and 4.41
                        // for radius 8. That is about 0.55 of the radius, the usual cubic
                        // approximation of a quarter circle.
                        curveTo(17.514f, 22.0f, 22.0f, 17.514f, 22.0f, 12.0f)
                        curveTo(22.0f, 6.486f, 17.514f, 2.0f, 12.0f, 2.0f)
                        curveTo(6.486f, 2.0f, 2.0f, 6.486f, 2.0f, 12.0f)
                        // Steps in to radius 8 and returns clockwise to (12,20). The subpath ends
                        // at its start, so filling closes it, and the quarter from (2,12) to
                        // (12,22) stays open.
                        lineTo(4.0f, 12.0f)
                        curveTo(4.0f, 7.59f, 7.59f, 4.0f, 12.0f, 4.0f)
                        curveTo(16.41f, 4.0f, 20.0f, 7.59f, 20.0f, 12.0f)
                        curveTo(20.0f, 16.41f, 16.411f, 20.0f, 12.0f, 20.0f)
                        moveTo(12.0f, 10.0f)
                        // (10.068,12.518) lies 2 from (12,12): 1.932 squared plus 0.518 squared is
                        // about 4.
                        arcTo(
                            horizontalEllipseRadius = 2.0f,
                            verticalEllipseRadius = 2.0f,
                            theta = 270.00702f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 10.068f,
                            y1 = 12.518f
                        )
                        // Shaft edges run at 45 degrees: this one moves 3.482 left and 3.482 down,
                        // and the far edge from (11.483,13.931) to (8,17.414) matches it.
                        lineTo(6.586f, 16.0f)
                        lineTo(4.914f, 16.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 269.98776f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 4.207f,
                            y1 = 16.293f
                        )
                        // Tail point: a radius 0.25 arc rounds the tip before the edges return
                        // along y 19 and x 5.
                        lineTo(1.927f, 18.573f)
                        arcTo(
                            horizontalEllipseRadius = 0.25f,
                            verticalEllipseRadius = 0.25f,
                            theta = 225.07256f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 2.104f,
                            y1 = 19.0f
                        )
                        lineTo(5.0f, 19.0f)
                        lineTo(5.0f, 21.896f)
                        curveTo(5.0f, 22.119f, 5.27f, 22.231f, 5.427f, 22.073f)
                        lineTo(7.707f, 19.793f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 45.00865f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 8.0f,
                            y1 = 19.086f
                        )
                        lineTo(8.0f, 17.414f)
                        lineTo(11.483f, 13.931f)
                        arcTo(
                            horizontalEllipseRadius = 2.003f,
                            verticalEllipseRadius = 2.003f,
                            theta = 104.869484f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 14.0f,
                            y1 = 12.0f
                        )
                        // The last two arcs go round the disc at radius 2, from (14,12) back to
                        // the start (12,10).
                        arcTo(
                            horizontalEllipseRadius = 2.0f,
                            verticalEllipseRadius = 2.0f,
                            theta = 0.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 12.0f,
                            y1 = 10.0f
                        )
                    }
                }.build().also { cachedIcon = it }
            }
    }

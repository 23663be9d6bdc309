/*
 * Provides a theme entry that pairs the personBlocked resource id with a 24 by 24 black vector.
 * The vector is built on the first typography read and kept in the file's cachedIcon for later
 * reads. One non-zero path draws a disc of radius 5 at (17,17), a body shape that curves around
 * that disc, two circular segments that cut holes out of the disc, and a head circle. The holes
 * depend on being traced opposite to the disc; reversing either of those subpaths would fill it in
 * instead.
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
 * Null until the first build, then shared by every ThemeProvider the getter returns.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.PersonBlocked: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId: Int = ResourceIds.personBlocked
        override val styleId: Int
            get() = iconId
        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "PersonBlocked",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Default non-zero fill: a point is empty only where the windings of the
                    // subpaths around it sum to zero.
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
                        // Disc of radius 5 around (17,17), made of two half circles from (17,12)
                        // to (17,22) and back, clockwise on screen.
                        moveTo(17.0f, 12.0f)
                        arcTo(
                            horizontalEllipseRadius = 5.0f,
                            verticalEllipseRadius = 5.0f,
                            theta = 270.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 17.0f,
                            y1 = 22.0f
                        )
                        arcTo(
                            horizontalEllipseRadius = 5.0f,
                            verticalEllipseRadius = 5.0f,
                            theta = 90.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 17.0f,
                            y1 = 12.0f
                        )
                        // Body: it starts at (9.485,12), 1 unit below the bottom of the head
                        // circle at y 11, and runs flat along y 20 at the bottom.
                        moveTo(9.485f, 12.0f)
                        curveTo(10.667f, 12.0f, 11.786f, 12.264f, 12.796f, 12.726f)
                        // This arc keeps about 6 from (17,17); for example, (11,17) is exactly 6
                        // away. The body therefore stays about 1 unit clear of the radius 5 disc.
                        arcTo(
                            horizontalEllipseRadius = 5.98f,
                            verticalEllipseRadius = 5.98f,
                            theta = 225.59982f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 11.0f,
                            y1 = 17.0f
                        )
                        curveTo(11.0f, 18.093f, 11.3f, 19.116f, 11.813f, 20.0f)
                        lineTo(2.007f, 20.0f)
                        arcTo(
                            horizontalEllipseRadius = 0.504f,
                            verticalEllipseRadius = 0.504f,
                            theta = 89.72748f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 1.501f,
                            y1 = 19.476f
                        )
                        arcTo(
                            horizontalEllipseRadius = 8.0f,
                            verticalEllipseRadius = 8.0f,
                            theta = 183.75555f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 9.485f,
                            y1 = 12.0f
                        )
                        // Hole one: the part of the radius 3 circle on the lower right of the
                        // chord where x + y is 35.415. It is traced counterclockwise on screen,
                        // against the disc's clockwise direction.
                        moveTo(15.715f, 19.7f)
                        curveTo(16.106f, 19.886f, 16.538f, 20.0f, 17.0f, 20.0f)
                        curveTo(18.654f, 20.0f, 20.0f, 18.654f, 20.0f, 17.0f)
                        curveTo(20.0f, 16.538f, 19.886f, 16.106f, 19.7f, 15.715f)
                        close()
                        // Hole two mirrors it on the upper left, bounded by the chord where x + y
                        // is 32.586. The band between the chords is (35.415 - 32.586) divided by
                        // the square root of 2, about 2 units wide. The ring from radius 3 to 5 is
                        // also 2 units thick.
                        moveTo(17.0f, 14.0f)
                        curveTo(15.346f, 14.0f, 14.0f, 15.346f, 14.0f, 17.0f)
                        curveTo(14.0f, 17.462f, 14.113f, 17.894f, 14.301f, 18.285f)
                        lineTo(18.285f, 14.301f)
                        arcTo(
                            horizontalEllipseRadius = 2.96f,
                            verticalEllipseRadius = 2.96f,
                            theta = 296.0649f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 17.0f,
                            y1 = 14.0f
                        )
                        // Head circle of radius 3.5 centred near (9.485,7.5), drawn as two half
                        // arcs between (9.485,4) and (9.484,11).
                        moveTo(9.485f, 4.0f)
                        arcTo(
                            horizontalEllipseRadius = 3.5f,
                            verticalEllipseRadius = 3.5f,
                            theta = 270.00818f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 9.484f,
                            y1 = 11.0f
                        )
                        arcTo(
                            horizontalEllipseRadius = 3.5f,
                            verticalEllipseRadius = 3.5f,
                            theta = 90.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 9.484f,
                            y1 = 4.0f
                        )
                    }
                }.build().also { cachedIcon = it }
            }
    }

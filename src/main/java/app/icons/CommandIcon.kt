/*
 * Provides a theme entry that pairs the command resource id with a 24 by 24 black vector. The
 * vector is built on the first typography read and then kept in the file's cachedIcon. It is drawn
 * as two paths: a rounded diagonal slash filled with the default non-zero rule, and a rounded
 * square frame filled with the even-odd rule. The slash sits entirely inside the frame's open
 * centre, so the two never overlap.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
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
 * Holds the built vector for every ThemeProvider the getter returns, since each read of the
 * property creates a new object.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Command: ThemeProvider
    get() = object : ThemeProvider {
        // Fixed per object when it is created; styleId only returns it.
        private val iconId: Int = ResourceIds.command
        override val styleId: Int
            get() = iconId
        override val typography: ImageVector
            get() {
                // When cachedIcon is null, the builder adds both paths in order and also() stores
                // the result, so later reads return the same instance.
                return cachedIcon ?: ImageVector.Builder(
                    name = "Command",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Slash path: a capsule 2 units wide whose axis runs from (9,16) to (15,8).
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
                        // End cap: (15.8,8.6) and (14.2,7.4) are 2 apart (1.6 by 1.2), so the
                        // radius 1 arc is a half circle centred at (15,8). The other cap mirrors
                        // it around (9,16).
                        moveTo(15.8f, 8.6f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 36.8699f,
                            isMoreThanHalf = true,
                            isPositiveArc = false,
                            x1 = 14.2f,
                            y1 = 7.4f
                        )
                        // This edge moves -6 in x and +8 in y, which is perpendicular to the end
                        // chord (1.6,1.2) because -6 times 1.6 plus 8 times 1.2 is zero. The caps
                        // therefore meet the sides squarely.
                        lineTo(8.2f, 15.4f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 216.8699f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 9.8f,
                            y1 = 16.6f
                        )
                        close()
                    }
                    // This is its own path because the fill rule is a per-path setting; even-odd
                    // here makes the inner square a hole.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Outer square from 3 to 21 on both axes, with radius 5 corners, traced
                        // clockwise on screen and closed explicitly.
                        moveTo(3.0f, 8.0f)
                        arcTo(
                            horizontalEllipseRadius = 5.0f,
                            verticalEllipseRadius = 5.0f,
                            theta = 180.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 8.0f,
                            y1 = 3.0f
                        )
                        lineTo(16.0f, 3.0f)
                        arcTo(
                            horizontalEllipseRadius = 5.0f,
                            verticalEllipseRadius = 5.0f,
                            theta = 270.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 21.0f,
                            y1 = 8.0f
                        )
                        lineTo(21.0f, 16.0f)
                        arcTo(
                            horizontalEllipseRadius = 5.0f,
                            verticalEllipseRadius = 5.0f,
                            theta = 0.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 16.0f,
                            y1 = 21.0f
                        )
                        lineTo(8.0f, 21.0f)
                        arcTo(
                            horizontalEllipseRadius = 5.0f,
                            verticalEllipseRadius = 5.0f,
                            theta = 90.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 3.0f,
                            y1 = 16.0f
                        )
                        close()
                        // Inner square from 5 to 19 with radius 3 corners, so the frame is 2 units
                        // thick along each side. At the top left, both the outer and the inner
                        // corner arcs are centred on (8,8).
                        moveTo(8.0f, 5.0f)
                        lineTo(16.0f, 5.0f)
                        arcTo(
                            horizontalEllipseRadius = 3.0f,
                            verticalEllipseRadius = 3.0f,
                            theta = 270.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 19.0f,
                            y1 = 8.0f
                        )
                        lineTo(19.0f, 16.0f)
                        arcTo(
                            horizontalEllipseRadius = 3.0f,
                            verticalEllipseRadius = 3.0f,
                            theta = 0.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 16.0f,
                            y1 = 19.0f
                        )
                        lineTo(8.0f, 19.0f)
                        arcTo(
                            horizontalEllipseRadius = 3.0f,
                            verticalEllipseRadius = 3.0f,
                            theta = 90.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 5.0f,
                            y1 = 16.0f
                        )
                        lineTo(5.0f, 8.0f)
                        // The last arc ends at (8,5), the start point, and with no close() the
                        // fill closes this subpath implicitly.
                        arcTo(
                            horizontalEllipseRadius = 3.0f,
                            verticalEllipseRadius = 3.0f,
                            theta = 180.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 8.0f,
                            y1 = 5.0f
                        )
                    }
                }.build().also { cachedIcon = it }
            }
    }

/*
 * Provides a theme entry that pairs the chatBubbleAlt resource id with a 24 by 24 black vector.
 * The vector is built on the first typography read and then served from the file's cachedIcon. The
 * single path uses the even-odd fill rule and has two unclosed subpaths: an outer bubble with a
 * tail at lower left, and a smaller inner copy. The inner copy becomes a hole, leaving an outline
 * about 2 units thick.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Private to this file, so this icon's cache is separate from the others'; it is set once the
 * builder first runs.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.ChatBubbleAlt: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId: Int = ResourceIds.chatBubbleAlt
        override val styleId: Int
            get() = iconId
        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "ChatBubbleAlt",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Under even-odd, a point counts as filled when a ray from it crosses an odd
                    // number of edges, so the area inside both subpaths is empty.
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
                        // No close() is called: each subpath ends at its start point, (12,3) here,
                        // and filling closes it implicitly.
                        moveTo(12.0f, 3.0f)
                        curveTo(6.369f, 3.0f, 1.5f, 6.875f, 1.5f, 12.0f)
                        curveTo(1.5f, 14.848f, 3.031f, 17.335f, 5.335f, 18.958f)
                        curveTo(5.095f, 19.592f, 4.79f, 20.177f, 4.52f, 20.635f)
                        curveTo(4.209f, 21.164f, 4.254f, 21.785f, 4.554f, 22.241f)
                        arcTo(
                            horizontalEllipseRadius = 1.44f,
                            verticalEllipseRadius = 1.44f,
                            theta = 146.984f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 6.124f,
                            y1 = 22.85f
                        )
                        curveTo(7.177f, 22.583f, 8.792f, 22.025f, 10.274f, 20.88f)
                        // reflectiveCurveTo mirrors the previous second control point
                        // (8.792,22.025) through (10.274,20.88), giving a first control point of
                        // (11.756,19.735).
                        reflectiveCurveTo(11.12f, 21.0f, 12.0f, 21.0f)
                        curveTo(17.631f, 21.0f, 22.5f, 17.125f, 22.5f, 12.0f)
                        curveTo(22.5f, 6.875f, 17.631f, 3.0f, 12.0f, 3.0f)
                        // The inner contour sits 2 units inside the outer one: x 3.5 to 20.5
                        // against 1.5 to 22.5, and y 5 to 19 against 3 to 21.
                        moveTo(3.5f, 12.0f)
                        curveTo(3.5f, 8.288f, 7.138f, 5.0f, 12.0f, 5.0f)
                        curveTo(16.862f, 5.0f, 20.5f, 8.288f, 20.5f, 12.0f)
                        curveTo(20.5f, 15.712f, 16.862f, 19.0f, 12.0f, 19.0f)
                        reflectiveCurveTo(11.054f, 18.999f, 10.17f, 18.837f)
                        lineTo(9.703f, 18.752f)
                        lineTo(9.343f, 19.061f)
                        curveTo(8.535f, 19.751f, 7.638f, 20.216f, 6.84f, 20.526f)
                        arcTo(
                            horizontalEllipseRadius = 11.0f,
                            verticalEllipseRadius = 11.0f,
                            theta = 25.449034f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 7.489f,
                            y1 = 18.804f
                        )
                        lineTo(7.691f, 18.069f)
                        lineTo(7.036f, 17.679f)
                        curveTo(4.843f, 16.375f, 3.5f, 14.283f, 3.5f, 12.0f)
                    }
                }.build().also { cachedIcon = it }
            }
    }

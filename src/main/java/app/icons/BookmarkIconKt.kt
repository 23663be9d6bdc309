/*
 * Supplies a 24×24 vector glyph through a ThemeProvider extension on ThemeDefaults. Reading
 * typography builds an ImageVector the first time and returns that same instance afterwards. The
 * glyph is one even-odd filled path with two contours, an inner notched rectangle and an outer
 * rounded outline, so only the band between them is painted.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Private top-level, so it is scoped to this file and other icon files can reuse the name without
 * a clash; null until typography is first read.
 */
private var cachedIcon: ImageVector? = null

/**
 * Every read creates a new provider object, but all of them share the one vector held in
 * cachedIcon.
 */
public val ThemeDefaults.Bookmark: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = IconResourceIds.bookmark

        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "Bookmark",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Inner contour. Under EvenOdd a point such as (12, 10) lies inside both
                        // contours, crosses two edges and stays unpainted, whichever way this
                        // contour runs.
                        moveTo(6.0f, 5.0f)
                        lineTo(6.0f, 20.355f)
                        lineTo(12.0f, 15.113f)
                        lineTo(18.0f, 20.355f)
                        lineTo(18.0f, 5.0f)
                        close()
                        // Outer contour. Its top at y 3 sits 2 units above the inner top at y 5.
                        // Its bottom notch at 17.762 sits 17.762 − 15.113 = 2.649 units below the
                        // inner notch.
                        moveTo(5.469f, 22.953f)
                        curveTo(5.258f, 22.953f, 5.044f, 22.908f, 4.841f, 22.815f)
                        arcTo(1.48f, 1.48f, 114.04145f, isMoreThanHalf = false, isPositiveArc = true, x1 = 3.964f, y1 = 21.451f)
                        lineTo(3.964f, 4.998f)
                        curveTo(3.964f, 3.893f, 4.859f, 3.0f, 5.964f, 3.0f)
                        lineTo(18.004f, 3.0f)
                        curveTo(19.107f, 3.0f, 20.002f, 3.892f, 20.004f, 4.995f)
                        curveTo(20.014f, 9.345f, 20.036f, 19.455f, 20.036f, 21.45f)
                        curveTo(20.036f, 22.045f, 19.699f, 22.568f, 19.158f, 22.815f)
                        arcTo(1.49f, 1.49f, 65.19641f, isMoreThanHalf = false, isPositiveArc = true, x1 = 17.552f, y1 = 22.584f)
                        lineTo(12.0f, 17.762f)
                        lineTo(6.448f, 22.583f)
                        curveTo(6.167f, 22.827f, 5.821f, 22.953f, 5.469f, 22.953f)
                    }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f
                )
            }.build().also { cachedIcon = it }
    }

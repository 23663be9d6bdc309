/*
 * Builds a 24-by-24 filled warning triangle as a Compose vector and exposes it through a
 * ThemeProvider tagged ResourceIds.errorTriangleFilled. The typography getter returns the cached
 * vector when present; otherwise it builds, stores and returns one. The exclamation mark is cut
 * out of the triangle by winding, not drawn on top of it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.createErrorTriangleFilledIcon(): ThemeProvider = object : ThemeProvider {
    override val styleId: Int = ResourceIds.errorTriangleFilled

    override val typography: ImageVector
        get() {
            cachedIcon?.let { return it }

            return ImageVector.Builder(
                name = "ErrorTriangleFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.NonZero,
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // Triangle body, wound clockwise on screen: a curved apex between (8.987, 4.1)
                    // and (15.013, 4.1), down to (21.88, 15.72), left along the base at y 21 and
                    // back up the left side.
                    moveTo(8.987f, 4.1f)
                    curveTo(10.342f, 1.807f, 13.659f, 1.807f, 15.013f, 4.1f)
                    lineTo(21.88f, 15.72f)
                    curveTo(23.258f, 18.052f, 21.576f, 21.0f, 18.866f, 21.0f)
                    lineTo(5.134f, 21.0f)
                    curveTo(2.424f, 21.0f, 0.741f, 18.052f, 2.12f, 15.72f)
                    close()
                    // Dot: two half-circle arcs of radius 1.4, about 2.8 units tall and centred
                    // near (12, 17.4). Both arcs pass false for isPositiveArc, which on screen is
                    // counterclockwise, opposite to the triangle, so NonZero leaves the dot
                    // unfilled.
                    moveTo(12.001f, 16.0f)
                    arcTo(1.4f, 1.4f, 270.0f, true, false, 12.001f, 18.801f)
                    arcTo(1.4f, 1.4f, 90.0f, false, false, 12.001f, 16.001f)
                    // Bar: 2 units wide, from the rounded top at y 6 to the rounded bottom at y
                    // 14. It is traced counterclockwise as well, so it is also cut out as a hole.
                    moveTo(12.0f, 6.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, false, 11.0f, 7.0f)
                    lineTo(11.0f, 13.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, false, 13.0f, 13.0f)
                    lineTo(13.0f, 7.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, false, 12.0f, 6.0f)
                }
            }.build()
                .also { cachedIcon = it }
        }
}

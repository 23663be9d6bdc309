/*
 * Supplies a ThemeProvider whose typography getter draws a 24 by 24 dp filled vector of two
 * figures, each a round head over a body. The file-private cachedIcon holds the first ImageVector
 * built. Each read of GroupFilled makes a new provider object, but all of them hand back that one
 * cached vector.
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

private var cachedIcon: ImageVector? = null

private fun getCachedIcon(): ImageVector? = cachedIcon

private fun setCachedIcon(value: ImageVector) {
    cachedIcon = value
}

public val ThemeDefaults.GroupFilled: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIds.groupFilled

        override val typography: ImageVector
            get() {
                val cached = getCachedIcon()
                // Null means nothing is built yet. Only then does the builder run, and its result
                // is stored before it is returned.
                if (cached != null) return cached
                val value = ImageVector.Builder(
                    name = "GroupFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        // The first body starts with a radius-8 arc from (8.985, 12), centred near
                        // (8.985, 20). It has 0.503 corners and a flat base on y = 20. Because the
                        // radii are equal, the arc's rotation argument has no effect on the curve.
                        moveTo(8.985f, 12f)
                        arcTo(8f, 8f, 270.0059f, false, true, 16.967f, 19.476f)
                        arcTo(0.503f, 0.503f, 357.6059f, false, true, 16.461f, 20f)
                        lineTo(1.507f, 20f)
                        arcTo(0.503f, 0.503f, 89.60826f, false, true, 1.001f, 19.476f)
                        arcTo(8f, 8f, 183.75555f, false, true, 8.985f, 12f)
                        moveTo(16.485f, 13.5f)
                        arcTo(6.5f, 6.5f, 270.00815f, false, true, 22.963f, 19.477f)
                        arcTo(0.497f, 0.497f, 356.99753f, false, true, 22.461f, 20f)
                        lineTo(18.464f, 20f)
                        arcTo(0.497f, 0.497f, 90.427666f, false, true, 17.971f, 19.52f)
                        // With isPositiveArc false, this arc bends the edge inward. Its ends lie
                        // about 9 units from (8.985, 20), which leaves a gap of roughly one unit
                        // beside the first body's radius-8 arc.
                        arcTo(8.98f, 8.98f, 356.94107f, false, false, 15.315f, 13.611f)
                        curveTo(15.695f, 13.542f, 16.085f, 13.5f, 16.485f, 13.5f)
                        // A full circle needs two arcs, because an arc that ends on its own start
                        // point draws nothing, so the ends here differ by 0.002. Check: 12.851 − 7
                        // = 5.851 ≈ 2 × 2.926.
                        moveTo(16.485f, 7f)
                        arcTo(2.926f, 2.926f, 268.96054f, true, true, 16.483f, 12.851f)
                        arcTo(2.926f, 2.926f, 91.078636f, false, true, 16.485f, 7f)
                        moveTo(8.985f, 4f)
                        arcTo(3.6f, 3.6f, 270.0159f, true, true, 8.983f, 11.2f)
                        arcTo(3.6f, 3.6f, 90.015915f, false, true, 8.985f, 4f)
                    }
                }.build()
                setCachedIcon(value)
                return value
            }
    }

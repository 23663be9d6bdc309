/*
 * Supplies a ThemeProvider whose typography getter draws a 24 by 24 dp filled vector: three
 * horizontal bars on the right and two small marks in the left column, all in one opaque black
 * NonZero path. The vector is built on the first read and kept in the file-private cachedIcon.
 * Every later read, through any provider instance, returns it from there.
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

public val ThemeDefaults.ListNumber: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIds.listNumber

        override val typography: ImageVector
            get() {
                val cached = getCachedIcon()
                if (cached != null) return cached
                val value = ImageVector.Builder(
                    name = "ListNumber",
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
                        // This outline traces a stroke 1.5 wide. The inner arc's radius 0.555 is
                        // about 2.056 − 1.5. The end at 21.046 − 19.546 = 1.5 is closed by a round
                        // cap of radius 0.75.
                        moveTo(2.436f, 15.915f)
                        arcTo(2.056f, 2.056f, 213.41707f, true, true, 5.599f, 18.508f)
                        lineTo(4.56f, 19.546f)
                        lineTo(5.75f, 19.546f)
                        arcTo(0.75f, 0.75f, 270f, false, true, 5.75f, 21.046f)
                        lineTo(2.75f, 21.046f)
                        arcTo(0.75f, 0.75f, 90.05039f, false, true, 2.22f, 19.766f)
                        lineTo(4.538f, 17.447f)
                        // With isPositiveArc false, this arc runs backwards along the inner edge,
                        // so the outline turns in instead of out.
                        arcTo(0.555f, 0.555f, 45.186897f, true, false, 3.684f, 16.747f)
                        lineTo(3.374f, 17.212f)
                        arcTo(0.75f, 0.75f, 33.06009f, true, true, 2.126f, 16.38f)
                        close()
                        // Each bar runs from (20, 18) with a radius-1 arc to (20, 20), a line left
                        // to x = 9 and the mirror arc, then close() returns to the start. The arc
                        // ends are exactly 2 = 2r apart, so each arc is a semicircle. The
                        // large-arc flag therefore makes no difference, and the last bar can pass
                        // false.
                        moveTo(20f, 18f)
                        arcTo(1f, 1f, 270f, true, true, 20f, 20f)
                        lineTo(9f, 20f)
                        arcTo(1f, 1f, 90f, true, true, 9f, 18f)
                        close()
                        moveTo(20f, 11f)
                        arcTo(1f, 1f, 270f, true, true, 20f, 13f)
                        lineTo(9f, 13f)
                        arcTo(1f, 1f, 90f, true, true, 9f, 11f)
                        close()
                        // An upright stroke 1.5 wide from y 3.75 to 8.75, rounded at the foot by a
                        // 0.75 arc between x 3.5 and 5, with a short slanted stub at its upper
                        // left.
                        moveTo(3.834f, 3.126f)
                        arcTo(0.75f, 0.75f, 236.31224f, false, true, 5f, 3.75f)
                        lineTo(5f, 8.75f)
                        arcTo(0.75f, 0.75f, 0f, false, true, 3.5f, 8.75f)
                        lineTo(3.5f, 5.151f)
                        lineTo(3.166f, 5.374f)
                        arcTo(0.75f, 0.75f, 56.93991f, false, true, 2.334f, 4.126f)
                        close()
                        moveTo(20f, 4f)
                        arcTo(1f, 1f, 270f, true, true, 20f, 6f)
                        lineTo(9f, 6f)
                        arcTo(1f, 1f, 90f, false, true, 9f, 4f)
                        close()
                    }
                }.build()
                setCachedIcon(value)
                return value
            }
    }

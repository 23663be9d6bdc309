/*
 * Supplies a ThemeProvider whose typography getter draws a 24 by 24 dp filled circle with a head
 * and shoulders. It is built on the first read and then served from the file-private cachedIcon.
 * Its three subpaths rely on NonZero winding to cut out and refill regions.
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

public val ThemeDefaults.PersonCircleFilled: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIds.personCircleFilled

        override val typography: ImageVector
            get() {
                val cached = getCachedIcon()
                if (cached != null) return cached
                val value = ImageVector.Builder(
                    name = "PersonCircleFilled",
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
                        // The outer circle has radius 10 round (12, 12) and is built from four
                        // cubics. The control offset 5.523 is 10 × 0.5523, the usual
                        // quarter-circle Bézier factor.
                        moveTo(12f, 2f)
                        curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                        curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                        curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                        curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                        // This subpath runs counterclockwise, against the clockwise outer circle,
                        // so the winding sums to zero. The radius-8 area above the shoulder curves
                        // becomes a hole, leaving a ring 2 wide. The area below the curves stays
                        // filled.
                        moveTo(12f, 4f)
                        arcTo(8f, 8f, 269.9818f, false, false, 6.265f, 17.575f)
                        curveTo(6.921f, 15.122f, 9.249f, 13.296f, 12f, 13.296f)
                        curveTo(14.75f, 13.296f, 17.078f, 15.123f, 17.735f, 17.576f)
                        arcTo(8f, 8f, 44.18681f, false, false, 12f, 4f)
                        // The head is a clockwise circle with diameter 12.303 − 7.198 ≈ 2 × 2.552.
                        // It adds winding back inside the hole, so the head is filled.
                        moveTo(12f, 7.198f)
                        arcTo(2.552f, 2.552f, 270.03366f, true, true, 11.997f, 12.303f)
                        arcTo(2.552f, 2.552f, 90.03367f, false, true, 12f, 7.198f)
                    }
                }.build()
                setCachedIcon(value)
                return value
            }
    }

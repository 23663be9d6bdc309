/*
 * Supplies a filled circle with a check mark cut out for ThemeDefaults.CheckCircleFilled. The
 * ImageVector is built on the first typography read, and cachedIcon is reused afterwards. Even-odd
 * filling turns the check, which lies wholly inside the disc, into a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null before the first build; assigned only by the getter below.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.CheckCircleFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.checkCircleFilled

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val newIcon = ImageVector.Builder(
                    name = "CheckCircleFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xff000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Check mark: a short stroke rising to the left and a long one rising to
                        // the right from a rounded bottom corner. Each stroke is 2 units wide with
                        // half-circle caps, since each cap's endpoints, e.g. (8.084, 11.671) and
                        // (6.699, 13.114), are 2.0 apart.
                        moveTo(10.404f, 13.898f)
                        lineTo(8.084f, 11.671f)
                        arcTo(1f, 1f, 313.82507f, false, false, 6.699f, 13.114f)
                        lineTo(9.684f, 15.98f)
                        curveTo(10.079f, 16.36f, 10.701f, 16.363f, 11.1f, 15.988f)
                        lineTo(17.221f, 10.236f)
                        arcTo(1f, 1f, 48.35027f, true, false, 15.852f, 8.779f)
                        close()
                        // A disc of radius 10 around (12, 12), made of four cubic quarter arcs.
                        // Control points sit 5.514 from each end, about 0.55 of the radius.
                        moveTo(12f, 2f)
                        curveTo(6.486f, 2f, 2f, 6.486f, 2f, 12f)
                        curveTo(2f, 17.513f, 6.486f, 22f, 12f, 22f)
                        curveTo(17.514f, 22f, 22f, 17.513f, 22f, 12f)
                        curveTo(22f, 6.486f, 17.514f, 2f, 12f, 2f)
                    }
                }.build()

                cachedIcon = newIcon
                return newIcon
            }
    }

/*
 * Supplies ThemeDefaults.ImageFailed, a ThemeProvider that pairs ResourceIds.imageFailed with a 24
 * by 24 dp vector. The vector is built on the first typography read and kept in the file-private
 * icon field for every later provider. The single black path has four subpaths built in order: a
 * slanted band joined to the frame's right and lower edges, a narrow inner piece, the frame's top
 * and left edges, and a small disc.
 */
package app.icons

import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * File-scoped cache, null until the getter below first builds the vector.
 */
private var icon: ImageVector? = null

val ThemeDefaults.ImageFailed: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = ResourceIds.imageFailed

            override val typography: ImageVector
                get() {
                    icon?.let { return it }

                    return ImageVector.Builder(
                        name = "ImageFailed",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 1f,
                            strokeLineCap = DefaultStrokeLineCap,
                            strokeLineJoin = DefaultStrokeLineJoin,
                            pathFillType = DefaultFillType,
                        ) {
                            // The band runs from near 2.4,20.8 up to 22.2,3.9 and is merged with
                            // the right edge (x about 21) and the lower edge (y 21), which has a
                            // rounded corner at 19.486,21. The near-duplicate points along the
                            // band are steps in the outline that are far too small to see.
                            moveTo(22.24f, 3.868f)
                            lineTo(20.986f, 5.122f)
                            lineTo(20.986f, 19.5f)
                            curveTo(20.986f, 20.327f, 20.313f, 21f, 19.486f, 21f)
                            lineTo(5.109f, 21f)
                            lineTo(3.855f, 22.254f)
                            lineTo(2.441f, 20.84f)
                            lineTo(3.137f, 20.145f)
                            lineTo(3.137f, 20.142f)
                            lineTo(4.986f, 18.292f)
                            lineTo(4.986f, 18.294f)
                            lineTo(5.986f, 17.294f)
                            lineTo(5.986f, 17.292f)
                            lineTo(12.565f, 10.712f)
                            lineTo(12.57f, 10.711f)
                            lineTo(16.572f, 6.708f)
                            lineTo(18.28f, 5.0f)
                            lineTo(18.278f, 5.0f)
                            lineTo(20.128f, 3.15f)
                            lineTo(20.13f, 3.151f)
                            lineTo(20.825f, 2.455f)
                            close()
                            // Narrow piece lying just inside the lower right corner, between x
                            // 17.986 and 18.986 and up to y 19, with a point reaching left to
                            // 15.403,10.706.
                            moveTo(15.403f, 10.706f)
                            lineTo(17.986f, 12.0f)
                            lineTo(17.986f, 18.0f)
                            lineTo(8.109f, 18.0f)
                            lineTo(7.109f, 19.0f)
                            lineTo(18.986f, 19.0f)
                            lineTo(18.986f, 7.122f)
                            close()
                            // Top and left frame edges, with a rounded corner near 2.987,3. Both
                            // edges stop 2 units short of the band, at 16.863,5 and 4.987,16.878.
                            moveTo(18.863f, 3.0f)
                            lineTo(16.863f, 5.0f)
                            lineTo(4.987f, 5.0f)
                            lineTo(4.987f, 16.878f)
                            lineTo(2.987f, 18.878f)
                            lineTo(2.987f, 4.499f)
                            curveTo(2.987f, 3.672f, 3.66f, 2.999f, 4.487f, 2.999f)
                            close()
                            // Circle of radius 2 whose top is 7.986,6 and bottom is near
                            // 7.984,10.002, drawn as a major arc and then a minor arc back to the
                            // start.
                            moveTo(7.986f, 6.0f)
                            arcTo(2f, 2f, 270.02863f, isMoreThanHalf = true, isPositiveArc = true, 7.984f, 10.002f)
                            arcTo(2f, 2f, 90.02863f, isMoreThanHalf = false, isPositiveArc = true, 7.986f, 6.0f)
                        }
                    }.build().also {
                        icon = it
                    }
                }
        }

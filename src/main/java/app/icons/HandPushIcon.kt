/*
 * Builds a 24 by 24 black vector image and serves it through a ThemeProvider whose styleId comes
 * from ResourceIdsB.handPush. The extension getter makes a new provider object on every read. All
 * of those providers share the file-private cachedImage, so the drawing code runs on the first
 * typography read and later reads return the stored ImageVector. The image has two filled paths: a
 * curved band open at the bottom, and the outline of a narrow upright column that widens into a
 * broad lower body.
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
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Private to this file, so the same name in the other icon files is a separate cache. It stays
 * null until typography is first read.
 */
private var cachedImage: ImageVector? = null

val ThemeDefaults.HandPush: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.handPush

        override val typography: ImageVector
            get() {
                // This early return keeps every provider, including ones the getter creates later,
                // on the same ImageVector.
                cachedImage?.let { return it }

                // One viewport unit maps to one dp at the default size, so the x coordinate 6.439
                // lies 6.439 dp from the left edge.
                val image = ImageVector.Builder(
                    name = "HandPush",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Traces one continuous band. The outer arcs, of radius about 5.96, run
                    // clockwise over the top. The short line from (15.881, 9.776) to (13.981,
                    // 9.06) steps about 2 units inward. The inner arcs, of radius about 3.96, run
                    // back the other way, so this single outline encloses only the band between
                    // them.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineWidth = 1.0f,
                        strokeLineMiter = 4.0f,
                        fillAlpha = 1.0f,
                        pathFillType = DefaultFillType
                    ) {
                        moveTo(6.439f, 2.742f)
                        arcTo(5.963f, 5.963f, 225.0676f, false, true, 14.862f, 2.742f)
                        curveTo(16.737f, 4.617f, 17.106f, 7.501f, 15.881f, 9.776f)
                        lineTo(13.981f, 9.06f)
                        curveTo(14.956f, 7.518f, 14.759f, 5.468f, 13.448f, 4.156f)
                        arcTo(3.96f, 3.96f, 314.94595f, false, false, 7.853f, 4.156f)
                        arcTo(3.97f, 3.97f, 224.81232f, false, false, 7.852f, 9.751f)
                        lineTo(6.44f, 11.167f)
                        arcTo(6.0f, 6.0f, 134.92056f, false, true, 5.896f, 10.544f)
                        curveTo(4.113f, 8.189f, 4.346f, 4.834f, 6.439f, 2.742f)
                    }

                    // EvenOdd makes the second subpath, begun at (11.054, 7.115), a hole whatever
                    // its winding direction. This leaves a wall about 1.8 units thick, for example
                    // 10.206 minus 8.406 on the column's left side.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineWidth = 1.0f,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        moveTo(8.406f, 7.115f)
                        curveTo(8.406f, 5.94f, 9.316f, 4.978f, 10.472f, 4.896f)
                        lineTo(10.63f, 4.891f)
                        curveTo(11.858f, 4.891f, 12.854f, 5.887f, 12.854f, 7.115f)
                        lineTo(12.854f, 10.369f)
                        lineTo(18.497f, 12.495f)
                        arcTo(3.55f, 3.55f, 290.55185f, false, true, 20.795f, 15.617f)
                        lineTo(20.8f, 15.817f)
                        lineTo(20.8f, 16.416f)
                        curveTo(20.8f, 17.3f, 20.631f, 18.178f, 20.302f, 19.002f)
                        arcTo(6.195f, 6.195f, 21.783825f, false, true, 14.548f, 22.898f)
                        lineTo(13.862f, 22.898f)
                        arcTo(6.2f, 6.2f, 90.01963f, false, true, 9.48f, 21.082f)
                        lineTo(4.65f, 16.253f)
                        arcTo(2.225f, 2.225f, 135.53764f, false, true, 7.798f, 13.108f)
                        lineTo(8.406f, 13.717f)
                        close()
                        // The inner outline follows the outer one about 1.8 units in. Its column
                        // is only 0.848 units wide, from x 10.206 to 11.054, and is capped by a
                        // half circle of radius 0.424.
                        moveTo(11.054f, 7.115f)
                        arcTo(0.424f, 0.424f, 0.0f, false, false, 10.206f, 7.115f)
                        lineTo(10.206f, 15.677f)
                        curveTo(10.206f, 16.561f, 9.133f, 17.0f, 8.519f, 16.375f)
                        lineTo(6.526f, 14.382f)
                        arcTo(0.426f, 0.426f, 311.11365f, false, false, 5.924f, 14.982f)
                        lineTo(10.753f, 19.809f)
                        arcTo(4.4f, 4.4f, 135.00497f, false, false, 13.863f, 21.098f)
                        lineTo(14.548f, 21.098f)
                        arcTo(4.395f, 4.395f, 90.02399f, false, false, 18.631f, 18.334f)
                        curveTo(18.875f, 17.723f, 19.001f, 17.071f, 19.001f, 16.416f)
                        lineTo(19.001f, 15.818f)
                        curveTo(19.001f, 15.088f, 18.548f, 14.436f, 17.864f, 14.18f)
                        lineTo(11.054f, 11.614f)
                        close()
                    }
                }.build()

                // The image is stored before returning, so the Builder work above runs only on a
                // read that finds the cache empty.
                cachedImage = image
                return image
            }
    }

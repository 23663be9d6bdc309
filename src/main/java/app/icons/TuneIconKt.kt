/*
 * Builds a 24 by 24 vector of three horizontal bars, each carrying a round knob, and returns it
 * through the `typography` property of a ThemeProvider attached to ThemeDefaults. The path uses
 * EvenOdd, so each small circle drawn inside a knob becomes a hole and the knob reads as a ring.
 * The vector is built on the first read and then kept in a file-level variable shared by every
 * provider object.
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
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Cache for the built vector: null until the first read, never reset.
 */
private var _tune: ImageVector? = null

val ThemeDefaults.tune: ThemeProvider
    get() {
        return object : ThemeProvider {
            override val styleId: Int = IconResourceIds.tune

            override val typography: ImageVector
                get() {
                    // Non-local return from the getter once the vector has been built.
                    _tune?.let { return it }

                    val imageVector = ImageVector.Builder(
                        name = "Tune",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        path(
                            fill = SolidColor(Color.Black),
                            stroke = null,
                            strokeLineWidth = 1f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            pathFillType = PathFillType.Companion.EvenOdd
                        ) {
                            // The top bar spans y 4 to 6, with a knob of radius about 3 centred at
                            // (16, 5); (16, 2) and (16, 8) are its top and bottom. The join point
                            // (18.816, 4) is sqrt(2.816² + 1²) ≈ 2.99 from the centre. The outline
                            // runs over the knob top, left along the bar, round the left cap, back
                            // right, under the knob, round the right cap, then closes.
                            moveTo(18.816f, 4f)
                            arcTo(2.995f, 2.995f, 340.59668f, false, false, 16f, 2f)
                            arcTo(2.99f, 2.99f, 269.87833f, false, false, 13.185f, 4f)
                            lineTo(4f, 4f)
                            // A radius 1 arc between points 2 apart is a half circle, which gives
                            // each bar its round ends. With equal radii, the rotation argument has
                            // no effect.
                            arcTo(1f, 1f, 270f, false, false, 4f, 6f)
                            lineTo(13.184f, 6f)
                            arcTo(3f, 3f, 160.5293f, false, false, 16f, 8f)
                            arcTo(2.995f, 2.995f, 89.82985f, false, false, 18.816f, 6f)
                            lineTo(20f, 6f)
                            arcTo(1f, 1f, 90f, true, false, 20f, 4f)
                            close()
                            // A radius 1 circle around the knob centre (16, 5), built from four
                            // cubics with control offsets of about 0.55, the usual Bézier
                            // approximation of a quarter circle. Under EvenOdd it becomes the
                            // knob's hole.
                            moveTo(16f, 6f)
                            curveTo(15.45f, 6f, 15f, 5.551f, 15f, 5f)
                            curveTo(15f, 4.449f, 15.45f, 4f, 16f, 4f)
                            curveTo(16.551f, 4f, 17f, 4.45f, 17f, 5f)
                            curveTo(17f, 5.551f, 16.551f, 6f, 16f, 6f)
                            // The middle bar spans y 11 to 13, with its knob centred at (8, 12),
                            // on the left where the other two knobs sit at x = 16. This contour
                            // ends back at (8, 9) without `close()`, and the fill closes it.
                            moveTo(8f, 9f)
                            arcTo(2.99f, 2.99f, 269.87833f, false, false, 5.185f, 11f)
                            lineTo(4f, 11f)
                            arcTo(1f, 1f, 270f, true, false, 4f, 13f)
                            lineTo(5.184f, 13f)
                            arcTo(3f, 3f, 160.5293f, false, false, 8f, 15f)
                            arcTo(2.995f, 2.995f, 89.82985f, false, false, 10.816f, 13f)
                            lineTo(20f, 13f)
                            arcTo(1f, 1f, 90f, true, false, 20f, 11f)
                            lineTo(10.816f, 11f)
                            arcTo(2.995f, 2.995f, 340.59668f, false, false, 8f, 9f)
                            // Hole for the middle knob: a radius 1 circle around (8, 12).
                            moveTo(8f, 13f)
                            curveTo(7.45f, 13f, 7f, 12.551f, 7f, 12f)
                            curveTo(7f, 11.449f, 7.45f, 11f, 8f, 11f)
                            curveTo(8.551f, 11f, 9f, 11.45f, 9f, 12f)
                            curveTo(9f, 12.551f, 8.551f, 13f, 8f, 13f)
                            // The bottom bar spans y 18 to 20, with its knob centred at (16, 19).
                            // It is traced with the sweep flag true, the other direction from the
                            // top two bars, which EvenOdd ignores because it counts crossings, not
                            // direction.
                            moveTo(13.185f, 18f)
                            arcTo(2.99f, 2.99f, 199.33565f, false, true, 16f, 16f)
                            curveTo(17.302f, 16f, 18.402f, 16.838f, 18.816f, 18f)
                            lineTo(20f, 18f)
                            arcTo(1f, 1f, 270f, true, true, 20f, 20f)
                            lineTo(18.816f, 20f)
                            arcTo(2.995f, 2.995f, 19.40333f, false, true, 16f, 22f)
                            arcTo(3f, 3f, 90.23752f, false, true, 13.184f, 20f)
                            lineTo(4f, 20f)
                            arcTo(1f, 1f, 90f, true, true, 4f, 18f)
                            close()
                            // Hole for the bottom knob: a radius 1 circle around (16, 19).
                            moveTo(15f, 19f)
                            curveTo(15f, 19.551f, 15.45f, 20f, 16f, 20f)
                            curveTo(16.551f, 20f, 17f, 19.551f, 17f, 19f)
                            curveTo(17f, 18.449f, 16.551f, 18f, 16f, 18f)
                            curveTo(15.449f, 18f, 15f, 18.45f, 15f, 19f)
                        }
                    }.build()

                    // Stored before returning so that later reads take the early return.
                    _tune = imageVector
                    return imageVector
                }
        }
    }

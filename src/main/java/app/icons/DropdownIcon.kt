/*
 * Supplies ThemeDefaults.Dropdown, a ThemeProvider that pairs ResourceIds.dropdown with a 24 by 24
 * dp vector, cached in the file-private icon field after the first typography read. The builder
 * adds two paths in order: a small rounded downward triangle, then a rounded rectangular frame
 * filled with the even-odd rule. Both are black. The triangle sits inside the frame's hollow and
 * does not overlap it, so the order only sets the drawing sequence.
 */
package app.icons

import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for this file only, null until the first build.
 */
private var icon: ImageVector? = null

val ThemeDefaults.Dropdown: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = ResourceIds.dropdown

            override val typography: ImageVector
                get() {
                    // Later reads return the stored vector without rebuilding either path.
                    icon?.let { return it }

                    return ImageVector.Builder(
                        name = "Dropdown",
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
                            // Downward triangle with its top edge along y 10 from about 13.5 to
                            // 18.2 and its tip near x 15.85, just below y 14.26. Each corner is a
                            // radius 0.5 arc. It lies within x 13 to 18.7 and y 10 to 14.5, inside
                            // the frame's hollow, so nothing covers it.
                            moveTo(16.26f, 14.26f)
                            arcTo(0.5f, 0.5f, 33.90126f, isMoreThanHalf = false, isPositiveArc = true,
                                15.43f, 14.26f)
                            lineTo(13.086f, 10.78f)
                            arcTo(0.5f, 0.5f, 145.94412f, isMoreThanHalf = false, isPositiveArc = true,
                                13.501f, 10f)
                            lineTo(18.189f, 10f)
                            arcTo(0.5f, 0.5f, 269.91357f, isMoreThanHalf = false, isPositiveArc = true,
                                18.604f, 10.78f)
                            close()
                        }
                        // Even-odd fill leaves the inner rectangle hollow
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1f,
                            stroke = null,
                            strokeAlpha = 1f,
                            strokeLineWidth = 1f,
                            strokeLineCap = DefaultStrokeLineCap,
                            strokeLineJoin = DefaultStrokeLineJoin,
                            pathFillType = PathFillType.EvenOdd,
                        ) {
                            // Outer boundary spanning x 1 to 23 and y 5 to 19, with corners
                            // rounded by radius 3 and closed explicitly.
                            moveTo(1f, 8f)
                            arcTo(3f, 3f, 180f, isMoreThanHalf = false, isPositiveArc = true, 4f, 5f)
                            lineTo(20f, 5f)
                            arcTo(3f, 3f, 270f, isMoreThanHalf = false, isPositiveArc = true, 23f, 8f)
                            lineTo(23f, 16f)
                            arcTo(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, 20f, 19f)
                            lineTo(4f, 19f)
                            arcTo(3f, 3f, 90f, isMoreThanHalf = false, isPositiveArc = true, 1f, 16f)
                            close()
                            // Inner boundary spanning x 3 to 21 and y 7 to 17, with radius 1
                            // corners, which leaves a frame 2 units thick. Both boundaries run
                            // clockwise, so a non-zero fill would paint the hollow solid. Even-odd
                            // counts two crossings there and leaves it empty.
                            moveTo(4f, 7f)
                            lineTo(20f, 7f)
                            arcTo(1f, 1f, 270f, isMoreThanHalf = false, isPositiveArc = true, 21f, 8f)
                            lineTo(21f, 16f)
                            arcTo(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = true, 20f,
                                17f)
                            lineTo(4f, 17f)
                            arcTo(1f, 1f, 90f, isMoreThanHalf = false, isPositiveArc = true, 3f,
                                16f)
                            lineTo(3f, 8f)
                            arcTo(1f, 1f, 180f, isMoreThanHalf = false, isPositiveArc = true, 4f,
                                7f)
                        }
                    }.build().also {
                        // Store the vector so every later Dropdown provider reuses it.
                        icon = it
                    }
                }
        }

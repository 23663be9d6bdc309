/*
 * Gives IconResources.check a ThemeProvider whose typography builds one 24 by 24 vector on first
 * read and reuses it from this file's cache. The vector is a single closed outline of two strokes,
 * each 2 units wide.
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
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

val ThemeDefaults.Check: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = IconResources.check

            override val typography: ImageVector
                get() {
                    cachedIcon?.let { return it }
                    val icon = ImageVector.Builder(
                        name = "Check",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        // Even-odd fill; with one outline that never crosses itself it fills the
                        // same area as non-zero.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.EvenOdd
                        ) {
                            // Starts at the sharp inner corner. The line to (4.121, 11.192) and
                            // the later line from (2.707, 12.606) lie 2 units apart across the 45
                            // degree direction, giving the short stroke its width.
                            moveTo(9.071f, 16.142f)
                            lineTo(4.121f, 11.192f)
                            // Radius 1 with the large-arc flag over a 1.414 chord makes a 270
                            // degree round cap; the long stroke's end uses the same shape.
                            arcTo(
                                1.0f,
                                1.0f,
                                315.99576f,
                                isMoreThanHalf = true,
                                isPositiveArc = false,
                                2.707f,
                                12.606f
                            )
                            lineTo(8.364f, 18.263f)
                            // A 90 degree arc rounds the outside of the bottom corner.
                            arcTo(
                                1.0f,
                                1.0f,
                                134.99135f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                9.778f,
                                18.263f
                            )
                            lineTo(20.846f, 7.194f)
                            arcTo(
                                1.0f,
                                1.0f,
                                45.995743f,
                                isMoreThanHalf = true,
                                isPositiveArc = false,
                                19.432f,
                                5.78f
                            )
                            // Adds the edge from (19.432, 5.78) back to the start, the inner side
                            // of the long stroke.
                            close()
                        }
                    }.build()
                    cachedIcon = icon
                    return icon
                }
        }

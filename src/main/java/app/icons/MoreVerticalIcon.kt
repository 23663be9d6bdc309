/*
 * Supplies ThemeDefaults.MoreVertical, a ThemeProvider that pairs ResourceIds.moreVertical with a
 * 24 by 24 dp vector. The vector is built once and kept in the file-private icon field, so every
 * later provider returns the same ImageVector. The single black path holds three equal dots
 * stacked on x 12, each traced as four quarter arcs.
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
 * Cache for this file only, null until the first typography read.
 */
private var icon: ImageVector? = null

val ThemeDefaults.MoreVertical: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = ResourceIds.moreVertical

            override val typography: ImageVector
                get() {
                    // Fast path that skips all three dot subpaths once a vector exists.
                    icon?.let { return it }

                    return ImageVector.Builder(
                        name = "MoreVertical",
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
                            // Top dot centred at 12,4.75, with endpoints 2.25 from the centre. The
                            // arcs run from the right to the bottom, left and top points and back.
                            // Both radii are 2.257, so the small x-axis rotation passed to each
                            // arc does not change the shape.
                            moveTo(14.25f, 4.75f)
                            arcTo(2.257f, 2.257f, 0.17742626f, isMoreThanHalf = false, isPositiveArc = true,
                                12f, 7f)
                            arcTo(2.257f, 2.257f, 90.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                9.75f, 4.75f)
                            arcTo(2.257f, 2.257f, 180.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                12f, 2.5f)
                            arcTo(2.257f, 2.257f, 270.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                14.25f, 4.75f)
                            // Middle dot centred at 12,12, the same four arcs shifted down by
                            // 7.25.
                            moveTo(14.25f, 12f)
                            arcTo(2.257f, 2.257f, 0.17742626f, isMoreThanHalf = false, isPositiveArc = true,
                                12f, 14.25f)
                            arcTo(2.257f, 2.257f, 90.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                9.75f, 12f)
                            arcTo(2.257f, 2.257f, 180.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                12f, 9.75f)
                            arcTo(2.257f, 2.257f, 270.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                14.25f, 12f)
                            // Bottom dot centred at 12,19.25, another 7.25 lower, so the three
                            // dots together span y 2.5 to 21.5.
                            moveTo(14.25f, 19.25f)
                            arcTo(2.257f, 2.257f, 0.17742626f, isMoreThanHalf = false, isPositiveArc = true,
                                12f, 21.5f)
                            arcTo(2.257f, 2.257f, 90.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                9.75f, 19.25f)
                            arcTo(2.257f, 2.257f, 180.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                12f, 17f)
                            arcTo(2.257f, 2.257f, 270.17743f, isMoreThanHalf = false, isPositiveArc = true,
                                14.25f, 19.25f)
                        }
                    }.build().also {
                        // Store the vector so later reads skip the builder.
                        icon = it
                    }
                }
        }

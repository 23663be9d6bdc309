/*
 * Builds a 24 by 24 vector of a circle above a dome on the left and a tall notched tab on the
 * right, and returns it through the `typography` property of a ThemeProvider attached to
 * ThemeDefaults. The vector is built on the first read of `typography` and then kept in a
 * file-level variable, so every provider object shares it.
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
 * Cache for the built vector: null until the first read, never cleared.
 */
private var _assignee: ImageVector? = null

val ThemeDefaults.assignee: ThemeProvider
    get() {
        return object : ThemeProvider {
            override val styleId: Int = IconResourceIds.assignee

            override val typography: ImageVector
                get() {
                    // Non-local return from the getter once the vector exists.
                    _assignee?.let { return it }

                    val imageVector = ImageVector.Builder(
                        name = "Assignee",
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
                            strokeLineMiter = 4f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // Dome: the radius 6.513 arc is centred near (8.5, 20), about 6.514
                            // from (15, 19.572), so it is nearly a half disc standing on the base
                            // line y ≈ 20. The radius 0.41 arcs round its two bottom corners. It
                            // ends at (8.5, 13.486), a hair from its start, and the fill closes
                            // the gap.
                            moveTo(8.5f, 13.487f)
                            arcTo(6.513f, 6.513f, 269.9905f, false, true, 15f, 19.572f)
                            arcTo(0.41f, 0.41f, 357.62332f, false, true, 14.589f, 19.999f)
                            lineTo(2.413f, 19.999f)
                            arcTo(0.41f, 0.41f, 89.53704f, false, true, 2f, 19.573f)
                            arcTo(6.515f, 6.515f, 183.76674f, false, true, 8.5f, 13.486f)
                            // The tab spans x 14 to 22, from y 2 down to about 13.2. A V cut rises
                            // from the bottom corners to its apex at (18, 10.182), about 3 units
                            // above them.
                            moveTo(21.716f, 2f)
                            curveTo(21.873f, 2f, 22.002f, 2.127f, 22.002f, 2.284f)
                            lineTo(22.002f, 13.031f)
                            arcTo(0.284f, 0.284f, 359.74634f, false, true, 21.531f, 13.246f)
                            lineTo(18f, 10.182f)
                            lineTo(14.47f, 13.246f)
                            arcTo(0.284f, 0.284f, 49.08562f, false, true, 14f, 13.031f)
                            lineTo(14f, 2.284f)
                            curveTo(14f, 2.127f, 14.128f, 2f, 14.285f, 2f)
                            close()
                            // A circle of radius 2.85, drawn as two arcs between points 5.699
                            // apart, centred at about (8.5, 9.823). Its bottom at 12.673 leaves
                            // about 0.8 of space above the dome top at 13.487.
                            moveTo(8.501f, 6.974f)
                            arcTo(2.85f, 2.85f, 268.94702f, true, true, 8.499f, 12.673f)
                            arcTo(2.85f, 2.85f, 90.0201f, false, true, 8.501f, 6.973f)
                        }
                    }.build()

                    // Stored before returning so that later reads take the early return.
                    _assignee = imageVector
                    return imageVector
                }
        }
    }

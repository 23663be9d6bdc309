/*
 * Builds a 24 by 24 vector of a pointed outline whose lower right carries a disc crossed by a
 * diagonal bar, and returns it through the `typography` property of a ThemeProvider attached to
 * ThemeDefaults. Everything is one NonZero path: an outer outline followed by subpaths wound the
 * other way, which the fill rule turns into holes. The vector is built once, on the first read,
 * and kept in a file-level variable shared by every provider object.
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
 * Cache for the built vector: null until the first read of `typography`, never cleared afterwards.
 */
private var _sendForwardFailed: ImageVector? = null

val ThemeDefaults.sendForwardFailed: ThemeProvider
    get() {
        return object : ThemeProvider {
            override val styleId: Int = IconResourceIds.sendForwardFailed

            override val typography: ImageVector
                get() {
                    // Non-local return from the getter, so the path below is built only once.
                    _sendForwardFailed?.let { return it }
                    
                    val imageVector = ImageVector.Builder(
                        name = "SendForwardFailed",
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
                            // Outer outline: from the top-right point it runs down to (18.048,
                            // 13.114) and around a circle, then to the bottom tip near (11.84,
                            // 22.642). It goes up the left side to (3, 5) and closes back along
                            // the top edge y = 5. The short quads, lines and radius 1 arcs here
                            // only round the top-right corner.
                            moveTo(21f, 5f)
                            quadTo(21.123f, 5.002f, 21.24f, 5.032f)
                            quadTo(21.25f, 5.032f, 21.26f, 5.034f)
                            arcTo(1f, 1f, 286.4272f, false, true, 21.562f, 5.182f)
                            quadTo(21.598f, 5.206f, 21.632f, 5.234f)
                            curveTo(21.721f, 5.308f, 21.802f, 5.392f, 21.862f, 5.494f)
                            lineTo(21.865f, 5.498f)
                            lineTo(21.866f, 5.499f)
                            lineTo(21.866f, 5.5f)
                            curveTo(21.926f, 5.604f, 21.957f, 5.717f, 21.977f, 5.831f)
                            quadTo(21.985f, 5.876f, 21.989f, 5.919f)
                            arcTo(1f, 1f, 354.67944f, false, true, 21.866f, 6.5f)
                            lineTo(18.048f, 13.114f)
                            // From here to (13.3, 21.337) the outline follows the circle centred
                            // at (17, 18). Its rightmost point (22, 18) and bottom point (17, 23)
                            // are both 5 from the centre.
                            arcTo(5f, 5f, 282.0989f, false, true, 22f, 18f)
                            arcTo(5f, 5f, 0f, false, true, 17f, 23f)
                            arcTo(4.97f, 4.97f, 90.11624f, false, true, 13.3f, 21.337f)
                            lineTo(12.83f, 22.15f)
                            arcTo(1f, 1f, 30.01761f, false, true, 11.84f, 22.642f)
                            arcTo(1f, 1f, 97.15293f, false, true, 11.002f, 21.921f)
                            lineTo(8.549f, 13.215f)
                            lineTo(2.279f, 6.693f)
                            arcTo(1f, 1f, 136.13194f, false, true, 3f, 5f)
                            close()
                            // Lower-right half of a radius 3 disc centred at (17, 18), passing
                            // through (17, 21) and (20, 18). It is wound opposite to the outer
                            // outline, so the NonZero fill cuts it out.
                            moveTo(15.715f, 20.7f)
                            curveTo(16.105f, 20.886f, 16.538f, 21f, 17f, 21f)
                            curveTo(18.654f, 21f, 20f, 19.654f, 20f, 18f)
                            curveTo(20f, 17.538f, 19.886f, 17.106f, 19.699f, 16.715f)
                            close()
                            // Upper-left half of the same disc, through (17, 15) and (14, 18). Its
                            // chord from (14.3, 19.285) to (18.285, 15.301) runs parallel to the
                            // other hole's chord, offset by about (1.415, 1.415). That leaves a
                            // 2-unit diagonal bar inside a 2-unit ring (radius 5 down to 3).
                            moveTo(17f, 15f)
                            curveTo(15.346f, 15f, 14f, 16.346f, 14f, 18f)
                            curveTo(14f, 18.462f, 14.113f, 18.894f, 14.3f, 19.285f)
                            lineTo(18.285f, 15.301f)
                            curveTo(17.894f, 15.113f, 17.46f, 15f, 17f, 15f)
                            // Starts a new hole without `close()`, because the previous subpath
                            // already ended at its start point (17, 15). This triangle and the
                            // next form the inner holes of the pointed shape, both wound against
                            // the outer outline.
                            moveTo(10.617f, 13.178f)
                            lineTo(12.013f, 18.135f)
                            curveTo(12.011f, 18.089f, 12f, 18.045f, 12f, 18f)
                            curveTo(12f, 15.694f, 13.57f, 13.773f, 15.691f, 13.195f)
                            lineTo(18.261f, 8.745f)
                            close()
                            moveTo(9.621f, 11.443f)
                            lineTo(17.283f, 7f)
                            lineTo(5.347f, 7f)
                            close()
                        }
                    }.build()
                    
                    // Stored before returning so that later reads take the early return.
                    _sendForwardFailed = imageVector
                    return imageVector
                }
        }
    }

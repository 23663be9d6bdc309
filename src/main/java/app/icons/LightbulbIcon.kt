/*
 * Exposes the Lightbulb ThemeProvider on ThemeDefaults with IconIds.lightbulb and a 24 by 24
 * vector: a hollow bulb outline with a solid base, plus three short rounded rays around its top.
 * All subpaths share one NonZero-filled path, so the hole comes from the direction each outline
 * winds, not from a separate fill type. The vector is built on the first typography read and
 * cached in this file's private cachedIcon.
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
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.Lightbulb: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.lightbulb

        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "Lightbulb",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).path(fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer outline runs clockwise on screen: across the top, down the right
                    // side to the base, left along y 22, then back up the left side.
                    moveTo(10.718f, 5.134f)
                    arcTo(6.04f, 6.04f, 257.888f, false, true, 15.782f, 6.342f)
                    arcTo(5.98f, 5.98f, 308.98343f, false, true, 18.0f, 11.0f)
                    arcTo(5.96f, 5.96f, 359.87122f, false, true, 15.69f, 15.725f)
                    curveTo(15.259f, 16.062f, 15.0f, 16.625f, 15.0f, 17.231f)
                    lineTo(15.0f, 21.0f)
                    // Radius 1 arcs round the two bottom corners of the base, which spans x 9 to
                    // 15.
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 14.0f, 22.0f)
                    lineTo(10.0f, 22.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 9.0f, 21.0f)
                    lineTo(9.0f, 17.232f)
                    curveTo(9.0f, 16.633f, 8.711f, 16.054f, 8.209f, 15.644f)
                    curveTo(6.507f, 14.256f, 5.716f, 12.126f, 6.091f, 9.945f)
                    curveTo(6.501f, 7.56f, 8.36f, 5.625f, 10.718f, 5.134f)
                    // The inner outline runs the other way, counterclockwise. Under NonZero fill
                    // its winding cancels the outer one, so it becomes a hole. Its bottom edge at
                    // y 17 leaves the base from y 17 down to 22 solid.
                    moveTo(14.521f, 7.894f)
                    curveTo(13.567f, 7.119f, 12.361f, 6.836f, 11.127f, 7.092f)
                    curveTo(9.59f, 7.412f, 8.33f, 8.725f, 8.062f, 10.284f)
                    curveTo(7.811f, 11.744f, 8.338f, 13.169f, 9.472f, 14.094f)
                    curveTo(10.38f, 14.834f, 10.926f, 15.883f, 10.993f, 17.0f)
                    lineTo(13.006f, 17.0f)
                    curveTo(13.071f, 15.87f, 13.604f, 14.816f, 14.46f, 14.148f)
                    arcTo(3.97f, 3.97f, 52.259342f, false, false, 16.0f, 11.0f)
                    curveTo(16.0f, 9.79f, 15.46f, 8.658f, 14.52f, 7.894f)
                    // Upper-left diagonal ray. The two quarter-circle arcs join points 1.414
                    // apart, and the middle arc joins points 2 apart, which gives a rounded bar 2
                    // units wide.
                    moveTo(3.707f, 2.707f)
                    arcTo(1.0f, 1.0f, 225.00865f, false, true, 5.121f, 2.707f)
                    lineTo(6.535f, 4.121f)
                    arcTo(1.0f, 1.0f, 315.99576f, false, true, 5.121f, 5.535f)
                    lineTo(3.707f, 4.121f)
                    arcTo(1.0f, 1.0f, 135.00865f, false, true, 3.707f, 2.707f)
                    // The upper-right ray is built the same way, and close returns it to (19.121,
                    // 2.707).
                    moveTo(19.121f, 2.707f)
                    arcTo(1.0f, 1.0f, 225.99574f, false, true, 20.535f, 4.121f)
                    lineTo(19.121f, 5.535f)
                    arcTo(1.0f, 1.0f, 44.004257f, true, true, 17.707f, 4.121f)
                    close()
                    // The top ray is a vertical bar from x 11 to 13 and y 0 to 4. Quarter arcs
                    // round its top corners around (12, 1), and a half-circle arc rounds its
                    // bottom around (12, 3).
                    moveTo(12.0f, 0.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 13.0f, 1.0f)
                    lineTo(13.0f, 3.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 11.0f, 3.0f)
                    lineTo(11.0f, 1.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 12.0f, 0.0f)
                }.build().also {
                    cachedIcon = it
                }
            }
    }

/**
 * Separate from the cachedIcon of the other icon files because it is private to this file.
 */
private var cachedIcon: ImageVector? = null

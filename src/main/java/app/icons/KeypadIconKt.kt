/*
 * Builds a 24 by 24 vector of nine filled circles in a three by three grid and returns it through
 * the `typography` property of a ThemeProvider attached to ThemeDefaults. The drawing is built on
 * the first read of `typography` and kept in a file-level variable. Every later read, from any
 * provider object, returns that same ImageVector. Each provider also carries `styleId` taken from
 * IconResourceIds.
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
 * Cache for the built vector: null until `typography` is first read, and never cleared after that.
 */
private var _keypad: ImageVector? = null

/**
 * Each access creates a new anonymous provider object, but all of them share the single cached
 * vector below.
 */
val ThemeDefaults.keypad: ThemeProvider
    get() {
        return object : ThemeProvider {
            override val styleId: Int = IconResourceIds.keypad

            override val typography: ImageVector
                get() {
                    // Non-local return from the getter: once the vector exists, none of the
                    // path-building code below runs again.
                    _keypad?.let { return it }
                    
                    val imageVector = ImageVector.Builder(
                        name = "Keypad",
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
                            // Each circle has radius 2.25 and is drawn as two half-circle arcs,
                            // from the top point to the bottom and back, because one arc whose
                            // start and end coincide draws nothing. With equal radii the rotation
                            // argument (270 or 90) has no effect. This circle is centred at (5.25,
                            // 18.75), since 16.5 + 2.25 = 21 − 2.25.
                            moveTo(5.25f, 16.5f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 5.25f, 21f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 5.25f, 16.5f)
                            moveTo(12f, 16.5f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 12f, 21f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 12f, 16.5f)
                            moveTo(18.75f, 16.5f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 18.75f, 21f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 18.75f, 16.5f)
                            // Centres sit 6.75 apart on both axes (5.25, 12, 18.75). With radius
                            // 2.25, neighbouring circles leave a 2.25 gap, so the NonZero fill
                            // never meets overlapping contours.
                            moveTo(5.25f, 9.75f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 5.25f, 14.25f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 5.25f, 9.75f)
                            moveTo(12f, 9.75f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 12f, 14.25f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 12f, 9.75f)
                            moveTo(18.75f, 9.75f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 18.75f, 14.25f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 18.75f, 9.75f)
                            moveTo(5.25f, 3f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 5.25f, 7.5f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 5.25f, 3f)
                            moveTo(12f, 3f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 12f, 7.5f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 12f, 3f)
                            moveTo(18.75f, 3f)
                            arcTo(2.25f, 2.25f, 270f, true, true, 18.75f, 7.5f)
                            arcTo(2.25f, 2.25f, 90f, false, true, 18.75f, 3f)
                        }
                    }.build()
                    
                    // Stored before returning so that the next read takes the early return above.
                    _keypad = imageVector
                    return imageVector
                }
        }
    }

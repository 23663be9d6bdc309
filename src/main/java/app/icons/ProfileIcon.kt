/*
 * Supplies ThemeDefaults.Profile, a ThemeProvider that pairs ResourceIds.profile with a 24 by 24
 * dp vector, built on the first typography read and cached in the file-private icon field. One
 * black path holds a card frame, a disc on its left and two bars on its right. The default
 * non-zero fill depends on the direction each subpath is traced.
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
 * File-scoped cache, null until the first build.
 */
private var icon: ImageVector? = null

val ThemeDefaults.Profile: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = ResourceIds.profile

            override val typography: ImageVector
                get() {
                    icon?.let { return it }

                    return ImageVector.Builder(
                        name = "Profile",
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
                            // Outer card spanning x 2 to 22 and y 5 to 19, with radius 1.5 cubic
                            // corners, traced clockwise.
                            moveTo(20.5f, 5f)
                            curveTo(21.327f, 5f, 22f, 5.673f, 22f, 6.5f)
                            lineTo(22f, 17.5f)
                            curveTo(22f, 18.327f, 21.327f, 19f, 20.5f, 19f)
                            lineTo(3.5f, 19f)
                            curveTo(2.673f, 19f, 2f, 18.327f, 2f, 17.5f)
                            lineTo(2f, 6.5f)
                            curveTo(2f, 5.673f, 2.673f, 5f, 3.5f, 5f)
                            close()
                            // Inner cut-out spanning x 4 to 20 and y 7 to 17, traced the opposite
                            // way (from 4,17 across to 20,17, then up to 20,7). The windings
                            // cancel, which leaves a frame 2 units thick.
                            moveTo(4f, 17f)
                            lineTo(20f, 17f)
                            lineTo(20f, 7f)
                            lineTo(4f, 7f)
                            close()
                            // Lower bar spanning x 12 to 18 and y 13 to 15, traced clockwise.
                            // Inside the hollow, where the winding is zero, it fills.
                            moveTo(18f, 13f)
                            lineTo(18f, 15f)
                            lineTo(12f, 15f)
                            lineTo(12f, 13f)
                            close()
                            // Disc of radius 2 centred near 8,11, drawn as a major arc and then a
                            // minor arc back to 8,9.
                            moveTo(8f, 9f)
                            arcTo(2f, 2f, 270.02863f, isMoreThanHalf = true, isPositiveArc = true, 7.998f,
                                13.002f)
                            arcTo(2f, 2f, 90.02863f, isMoreThanHalf = false, isPositiveArc = true, 8.0f,
                                9.0f)
                            // Upper bar spanning x 12 to 18 and y 9 to 11, also clockwise, so it
                            // fills like the lower bar.
                            moveTo(18f, 11f)
                            lineTo(12f, 11f)
                            lineTo(12f, 9f)
                            lineTo(18f, 9f)
                            close()
                        }
                    }.build().also {
                        icon = it
                    }
                }
        }

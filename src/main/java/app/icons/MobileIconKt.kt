/*
 * Builds a 24 by 24 vector of a single rounded rectangular frame and hands it out through a
 * ThemeProvider extension on ThemeDefaults. The vector is built on the first read of typography
 * and cached after that.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * cachedIcon is private to its own source file, so every icon file keeps a separate cache under
 * the same name without clashing.
 */
val ThemeDefaults.Mobile: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.mobile

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val icon = ImageVector.Builder(
                    name = "Mobile",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // Outer contour, traced clockwise: x 6 to 18 and y 2 to 22, with each
                            // corner a radius-2 arc.
                            moveTo(16f, 2f)
                            arcTo(2f, 2f, 270f, false, true, 18f, 4f)
                            lineTo(18f, 20f)
                            arcTo(2f, 2f, 0f, false, true, 16f, 22f)
                            lineTo(8f, 22f)
                            arcTo(2f, 2f, 90f, false, true, 6f, 20f)
                            lineTo(6f, 4f)
                            arcTo(2f, 2f, 180f, false, true, 8f, 2f)
                            close()
                            // Inner rectangle, x 8 to 16 and y 5 to 19, traced in the opposite
                            // direction. Under the nonzero fill a point such as (12, 12) gets +1
                            // from the outer contour and -1 from this one, so it stays empty. That
                            // leaves sides 2 units thick and ends 3 units thick.
                            moveTo(8f, 5f)
                            lineTo(8f, 19f)
                            lineTo(16f, 19f)
                            lineTo(16f, 5f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        pathFillType = DefaultFillType
                    )
                }.build()
                // Later reads of typography return this instance from the check at the top of the
                // getter.
                cachedIcon = icon
                return icon
            }
    }

/*
 * Supplies a 24 by 24 vector icon through a ThemeDefaults extension: every read creates a
 * ThemeProvider, and their style getters share one file-private cache that the first call fills
 * with a single-path ImageVector. The path holds two separate closed subpaths under the default
 * fill rule, both drawn solid: a rounded rectangle and a smaller shape to its right.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.VideocamFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val typography: ImageVector
            get() {
                val cached = cachedIcon
                if (cached != null) return cached
                val icon = ImageVector.Builder(
                    name = "VideocamFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // Corners of radius 2: each quarter arc moves 2 units in x and 2 in y, for
                    // example from (13.998, 6) to (15.998, 8).
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // Rounded rectangle from x 2.002 to 15.998 and y 6 to 18, about 14 by 12.
                        moveTo(13.998f, 6f)
                        arcTo(2f, 2f, 270f, false, true, 15.998f, 8f)
                        lineTo(15.998f, 16f)
                        arcTo(2f, 2f, 0f, false, true, 13.998f, 18f)
                        lineTo(4.002f, 18f)
                        arcTo(
                            2f,
                            2f,
                            90f,
                            false,
                            true,
                            2.002f,
                            16f
                        )
                        lineTo(2.002f, 8f)
                        arcTo(2f, 2f, 180f, false, true, 4.002f, 6f)
                        // close() draws the top edge from (4.002, 6) back to the start.
                        close()
                        // The second subpath spans x 17.001 to 22 and never touches the rectangle,
                        // which ends at x 15.998; its right edge runs from y 7.04 to 16.96 between
                        // 0.5-radius corners.
                        moveTo(21.188f, 6.65f)
                        arcTo(
                            0.5f,
                            0.5f,
                            231.3911f,
                            false,
                            true,
                            22f,
                            7.04f
                        )
                        lineTo(22f, 16.96f)
                        arcTo(
                            0.5f,
                            0.5f,
                            0.08156237f,
                            false,
                            true,
                            21.188f,
                            17.35f
                        )
                        // A slanted lower edge runs from (21.188, 17.35) in to (17.188, 14.15).
                        lineTo(17.188f, 14.15f)
                        arcTo(
                            0.5f,
                            0.5f,
                            128.75562f,
                            false,
                            true,
                            17.001f,
                            13.76f
                        )
                        lineTo(17.001f, 10.24f)
                        // A cubic instead of an arc forms the last corner, ending at (17.188,
                        // 9.85); close() then adds the slanted upper edge back to (21.188, 6.65).
                        curveTo(17.001f, 10.088f, 17.069f, 9.945f, 17.188f, 9.85f)
                        close()
                    }
                }.build()
                // Stored so that later reads return this same vector.
                cachedIcon = icon
                return icon
            }

        // Set once, when each provider object is made.
        override val styleId: Int = ResourceIdsB.videocamFilled
    }

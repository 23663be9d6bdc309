/*
 * Provides a 24 by 24 filled black speech-bubble image through a ThemeProvider attached to
 * ThemeDefaults. The ImageVector is built once, on the first read of typography, and then served
 * from cachedImage. The outline is a single subpath: cubics around an ellipse centred on (12, 12),
 * 9.5 units to each side and 8 units up and down, with a tail at the lower left.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedImage: ImageVector? = null

public val ThemeDefaults.ChatBubbleAltFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.chatBubbleAltFilled
        override val typography: ImageVector
            get() {
                if (cachedImage != null) {
                    return cachedImage!!
                } else {
                    cachedImage = ImageVector.Builder(
                        name = "ChatBubbleAltFilled",
                        defaultWidth = 24.dp, defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineMiter = 4.0f
                        ) {
                            moveTo(12.0f, 20.0f)
                            // Each control point sits 0.5523 of the radius from its anchor. For
                            // example, 9.5 × 0.5523 ≈ 5.247 gives 17.247, and 8 × 0.5523 ≈ 4.418
                            // gives 16.418, the usual cubic fit to a quarter ellipse.
                            curveTo(17.247f, 20.0f, 21.5f, 16.418f, 21.5f, 12.0f)
                            curveTo(21.5f, 7.582f, 17.247f, 4.0f, 12.0f, 4.0f)
                            curveTo(6.753f, 4.0f, 2.5f, 7.582f, 2.5f, 12.0f)
                            // The outline leaves the ellipse for (6.525, 18.538), reaches the tail
                            // tip near (5.38, 21.14) and rejoins at (9.992, 19.821). It then ends
                            // back on the start (12, 20).
                            curveTo(2.5f, 14.701f, 4.09f, 17.09f, 6.525f, 18.538f)
                            curveTo(6.247f, 19.547f, 5.77f, 20.483f, 5.382f, 21.142f)
                            curveTo(5.162f, 21.517f, 5.457f, 21.987f, 5.879f, 21.88f)
                            curveTo(6.939f, 21.612f, 8.576f, 21.032f, 9.992f, 19.821f)
                            curveTo(10.639f, 19.938f, 11.312f, 20.0f, 12.0f, 20.0f)
                        }
                    }.build()

                    return cachedImage!!
                }
            }
    }

/*
 * Builds a 24 by 24 vector as one black path of four subpaths and serves it through a
 * ThemeProvider extension on ThemeDefaults. Reading typography checks the file-level cache first.
 * On a miss it runs the builder, stores the result and returns it, so later reads reuse the same
 * ImageVector. The drawn shape is an outer band crossed by a diagonal bar, plus two separate
 * filled pieces below and left of that bar.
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
 * Each read of this property creates a new provider object, but the ImageVector itself is shared
 * through cachedIcon.
 */
val ThemeDefaults.HeadsetOff: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.headsetOff

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                // The viewport equals the default size, so at default size one path unit is one
                // dp.
                val icon = ImageVector.Builder(
                    name = "HeadsetOff",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // Clockwise outer contour: it curves along the top and right side down
                            // to about (20.4, 18.8), takes a radius-1 cap at the lower right, runs
                            // along the diagonal back to the upper left and closes with another
                            // radius-1 cap.
                            moveTo(5.785f, 4.164f)
                            curveTo(9.711f, 1.043f, 15.44f, 1.297f, 19.071f, 4.928f)
                            curveTo(21.061f, 6.917f, 22.0f, 9.855f, 22.0f, 12.706f)
                            curveTo(22.0f, 14.824f, 21.479f, 16.987f, 20.398f, 18.776f)
                            lineTo(21.546f, 19.924f)
                            arcTo(1.001f, 1.001f, 317.266846f, false, true, 20.132f, 21.339f)
                            lineTo(2.81f, 4.018f)
                            arcTo(1.0f, 1.0f, 135.995743f, false, true, 4.224f, 2.604f)
                            close()
                            // Clockwise piece below and left of the diagonal, with its lower end
                            // rounded by radius-3 arcs. It does not overlap the first contour, so
                            // it is filled on its own.
                            moveTo(5.215f, 7.836f)
                            curveTo(4.42f, 9.23f, 4.0f, 10.946f, 4.0f, 12.706f)
                            curveTo(4.0f, 13.264f, 4.042f, 13.817f, 4.125f, 14.356f)
                            arcTo(3.0f, 3.0f, 239.75636f, false, true, 7.758f, 14.827f)
                            lineTo(9.172f, 16.242f)
                            arcTo(3.0f, 3.0f, 315.0f, false, true, 4.929f, 20.485f)
                            curveTo(2.939f, 18.495f, 2.0f, 15.558f, 2.0f, 12.706f)
                            curveTo(2.0f, 10.487f, 2.572f, 8.218f, 3.762f, 6.382f)
                            close()
                            // A circular segment closed by its chord, also on the far side of the
                            // diagonal and filled on its own.
                            moveTo(18.38f, 21.0f)
                            arcTo(3.0f, 3.0f, 61.5607f, false, true, 14.313f, 16.934f)
                            close()
                            // Counterclockwise contour inside the first one, so under the default
                            // nonzero fill it is subtracted. That leaves a band 2 units thick on
                            // the right (x 20.001 to 22) and a diagonal bar between y = x + 1.207
                            // and y = x - 1.621: a vertical gap of 2.828, which is 2.0 across the
                            // 45-degree bar.
                            moveTo(17.658f, 6.344f)
                            arcTo(8.0f, 8.0f, 314.979645f, false, false, 7.215f, 5.594f)
                            lineTo(16.351f, 14.729f)
                            arcTo(3.0f, 3.0f, 227.771866f, false, true, 19.877f, 14.358f)
                            curveTo(19.959f, 13.818f, 20.001f, 13.264f, 20.001f, 12.708f)
                            curveTo(20.001f, 10.246f, 19.183f, 7.869f, 17.658f, 6.344f)
                        }.nodes,
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        pathFillType = DefaultFillType
                    )
                }.build()
                // Stored before returning so the next read takes the early return above.
                cachedIcon = icon
                return icon
            }
    }

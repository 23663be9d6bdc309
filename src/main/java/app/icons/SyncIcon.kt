/*
 * Supplies the sync icon for ThemeDefaults.Sync. The first typography read builds the ImageVector
 * and stores it in the file-level cachedIcon, and later reads return that same object. The path
 * holds two arrow-tipped arcs, one per subpath, that together circle the viewport centre at (12,
 * 12).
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

/**
 * Private to this file, so only this provider's getter fills it; it is null before the first
 * build.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Sync: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.sync

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val newIcon = ImageVector.Builder(
                    name = "Sync",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xff000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineMiter = 4f
                    ) {
                        // First subpath starts with a squared arrowhead with 0.5-radius corners at
                        // the top right. It continues as a 2-unit-thick band: the outer edge is a
                        // radius-9.93 arc to (12, 2) and the inner edge passes through (12, 4).
                        // The band ends in a round cap near (3, 11).
                        moveTo(15.873f, 9.25f)
                        lineTo(21.5f, 9.25f)
                        arcTo(0.5f, 0.5f, 90f, false, false, 22f, 8.75f)
                        lineTo(22f, 3.123f)
                        // Both radii are equal, so the rotation argument has no visual effect
                        // here, and the same holds for every arcTo in this path.
                        arcTo(0.5f, 0.5f, 359.98782f, false, false, 21.146f, 2.77f)
                        lineTo(19.027f, 4.889f)
                        arcTo(9.93f, 9.93f, 314.8415f, false, false, 12f, 2f)
                        curveTo(6.823f, 2f, 2.552f, 5.954f, 2.05f, 11.001f)
                        curveTo(1.995f, 11.551f, 2.448f, 12f, 3f, 12f)
                        curveTo(3.552f, 12f, 3.994f, 11.55f, 4.062f, 11.002f)
                        curveTo(4.555f, 7.06f, 7.927f, 4f, 12f, 4f)
                        curveTo(14.117f, 4f, 16.106f, 4.819f, 17.613f, 6.303f)
                        lineTo(15.52f, 8.396f)
                        arcTo(0.5f, 0.5f, 225.07242f, false, false, 15.873f, 9.25f)
                        // The second subpath is the first rotated 180 degrees about (12, 12): each
                        // point maps to (24 - x, 24 - y). For example, (15.873, 9.25) becomes
                        // (8.127, 14.75), and x 21.5 becomes 2.5.
                        moveTo(8.127f, 14.75f)
                        lineTo(2.5f, 14.75f)
                        arcTo(0.5f, 0.5f, 270f, false, false, 2f, 15.25f)
                        lineTo(2f, 20.877f)
                        arcTo(0.5f, 0.5f, 179.98782f, false, false, 2.854f, 21.23f)
                        lineTo(4.974f, 19.111f)
                        arcTo(9.93f, 9.93f, 134.84148f, false, false, 12f, 22f)
                        curveTo(17.177f, 22f, 21.448f, 18.046f, 21.95f, 12.999f)
                        curveTo(22.005f, 12.449f, 21.552f, 12f, 21f, 12f)
                        curveTo(20.448f, 12f, 20.007f, 12.45f, 19.938f, 12.998f)
                        curveTo(19.446f, 16.94f, 16.073f, 20f, 12f, 20f)
                        arcTo(7.95f, 7.95f, 89.87676f, false, true, 6.387f, 17.697f)
                        lineTo(8.48f, 15.604f)
                        arcTo(0.5f, 0.5f, 45.072422f, false, false, 8.127f, 14.75f)
                    }
                }.build()

                cachedIcon = newIcon
                return newIcon
            }
    }

/*
 * Supplies a ThemeProvider reporting ResourceIds.FOLDER and returns, from getTypography, a 24 by
 * 24 black folder outline made of three subpaths. The getter returns a new provider object on each
 * access. getTypography, however, checks and fills the shared file-level _folder, so the path is
 * built only once and every later call returns the same ImageVector.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.Folder: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIds.FOLDER

        // Built once and cached for later calls
        override val typography: ImageVector get() {
            // `!!` is needed because _folder is a mutable top-level var that Kotlin cannot
            // smart-cast.
            if (_folder != null) {
                return _folder!!
            }
            _folder = ImageVector.Builder(
                name = "Folder",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // All three subpaths wind the same way, so PathFillType.EvenOdd makes the tab
                // strip and the body, which lie inside the outer contour, holes in it.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outer contour is a rectangle spanning x 2 to 22 and y 3 to 19 with
                    // radius-3 corners; for example, (5, 3) curves to (2, 6). A step along the
                    // top, between (9.172, 3) and (12.828, 5), raises the tab.
                    moveTo(5f, 3f)
                    arcTo(3f, 3f, 270f, false, false, 2f, 6f)
                    lineTo(2f, 16f)
                    arcTo(3f, 3f, 180f, false, false, 5f, 19f)
                    lineTo(19f, 19f)
                    arcTo(3f, 3f, 90f, false, false, 22f, 16f)
                    lineTo(22f, 8f)
                    arcTo(3f, 3f, 0f, false, false, 19f, 5f)
                    lineTo(12.828f, 5f)
                    arcTo(1f, 1f, 90.01224f, false, true, 12.121f, 4.707f)
                    lineTo(11.293f, 3.879f)
                    arcTo(3f, 3f, 315.00867f, false, false, 9.172f, 3f)
                    close()
                    // The second contour is the tab strip between y 5 and y 7. The cubic from (4,
                    // 7.17) to (5, 7) bends its lower left into the y 7 edge.
                    moveTo(10.586f, 6f)
                    lineTo(9.879f, 5.293f)
                    arcTo(1f, 1f, 315.00867f, false, false, 9.172f, 5f)
                    lineTo(5f, 5f)
                    arcTo(1f, 1f, 270f, false, false, 4f, 6f)
                    lineTo(4f, 7.17f)
                    curveTo(4.313f, 7.06f, 4.65f, 7f, 5f, 7f)
                    lineTo(9.172f, 7f)
                    arcTo(1f, 1f, 89.98776f, false, false, 9.879f, 6.707f)
                    close()
                    // The third contour is the body, spanning x 4 to 20 and y 7 to 17. Its notch
                    // near (11, 8.5) follows the tab's slope, and it ends back at its start (4,
                    // 10) without a close().
                    moveTo(4f, 10f)
                    lineTo(4f, 16f)
                    arcTo(1f, 1f, 180f, false, false, 5f, 17f)
                    lineTo(19f, 17f)
                    arcTo(1f, 1f, 90f, false, false, 20f, 16f)
                    lineTo(20f, 8f)
                    arcTo(1f, 1f, 0f, false, false, 19f, 7f)
                    lineTo(12.828f, 7f)
                    arcTo(1f, 1f, 269.98776f, false, false, 12.121f, 7.293f)
                    lineTo(11.293f, 8.121f)
                    arcTo(3f, 3f, 44.99135f, false, true, 9.172f, 9f)
                    lineTo(5f, 9f)
                    arcTo(1f, 1f, 270f, false, false, 4f, 10f)
                }
            }.build()
            return _folder!!
        }
    }

/**
 * Shared cache for every ThemeDefaults.Folder provider; it is null until first built.
 */
private var _folder: ImageVector? = null

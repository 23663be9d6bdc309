/*
 * Supplies a ThemeProvider reporting ResourceIds.PAGE and returns, from getTypography, a 24 by 24
 * black page outline with a folded top-right corner, drawn as three subpaths. A fresh provider
 * object comes from every getter access. getTypography checks and fills the shared file-level
 * _page, though, so the vector is built once and reused by all of them.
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

val ThemeDefaults.Page: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIds.PAGE

        // Built once and cached for later calls
        override val typography: ImageVector get() {
            if (_page != null) {
                return _page!!
            }
            // Width, height and viewport are all 24, so path units map one-to-one to dp at the
            // default size.
            _page = ImageVector.Builder(
                name = "Page",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer contour spans x 4 to 20 and y 2 to 22, with radius-3 corners on
                    // three sides. At the top right, a diagonal cut runs from (19.707, 9.293) to
                    // (12.707, 2.293), and radius-1 arcs soften its ends.
                    moveTo(7f, 2f)
                    arcTo(3f, 3f, 270f, false, false, 4f, 5f)
                    lineTo(4f, 19f)
                    arcTo(3f, 3f, 180f, false, false, 7f, 22f)
                    lineTo(17f, 22f)
                    arcTo(3f, 3f, 90f, false, false, 20f, 19f)
                    lineTo(20f, 10f)
                    arcTo(1f, 1f, 359.98776f, false, false, 19.707f, 9.293f)
                    lineTo(12.707f, 2.293f)
                    arcTo(1f, 1f, 315.00867f, false, false, 12f, 2f)
                    close()
                    // The inner page winds opposite to the outer contour, so NonZero leaves it
                    // empty. Its edge (11, 4) to (11, 9), then a radius-2 corner to (13, 11), then
                    // along to (18, 11) traces the fold line.
                    moveTo(6f, 5f)
                    arcTo(1f, 1f, 180f, false, true, 7f, 4f)
                    lineTo(11f, 4f)
                    lineTo(11f, 9f)
                    arcTo(2f, 2f, 180f, false, false, 13f, 11f)
                    lineTo(18f, 11f)
                    lineTo(18f, 19f)
                    arcTo(1f, 1f, 0f, false, true, 17f, 20f)
                    lineTo(7f, 20f)
                    arcTo(1f, 1f, 90f, false, true, 6f, 19f)
                    close()
                    // This small triangle winds the same way as the outer contour and lies outside
                    // the inner hole, so it is filled solid as the folded corner.
                    moveTo(16.586f, 9f)
                    lineTo(13f, 5.414f)
                    lineTo(13f, 9f)
                    close()
                }
            }.build()
            return _page!!
        }
    }

/**
 * Cache shared by every ThemeDefaults.Page provider; it is null until first built.
 */
private var _page: ImageVector? = null

/*
 * Defines the Refresh extension property on ThemeDefaults; every access yields a fresh
 * ThemeProvider that returns ResourceIdsB.refresh from getStyleId. From getTypography it returns a
 * 24 by 24 vector of one even-odd path, built on the first call and then reused from the
 * file-private cachedIcon.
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
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Refresh: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIdsB.refresh
        override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
            name = "Refresh",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The single subpath is never closed, so filling closes it with a straight segment.
            // That segment has zero length because the last curve ends back at (21,12). From here
            // the outline follows the inner edge, radius 8 around (12,12), through the bottom,
            // left and top.
            moveTo(21f, 12f)
            curveTo(20.448f, 12f, 20.007f, 12.45f, 19.938f, 12.998f)
            curveTo(19.445f, 16.94f, 16.073f, 20f, 12f, 20f)
            curveTo(7.589f, 20f, 4f, 16.411f, 4f, 12f)
            curveTo(4f, 7.589f, 7.589f, 4f, 12f, 4f)
            curveTo(14.117f, 4f, 16.107f, 4.819f, 17.613f, 6.303f)
            lineTo(15.52f, 8.396f)
            // The 0.5-radius arcs round the three corners of the arrow head, whose straight sides
            // run along y 9.25 and x 22.
            arcTo(0.5f, 0.5f, 225.07242f, false, false, 15.873f, 9.25f)
            lineTo(21.5f, 9.25f)
            arcTo(0.5f, 0.5f, 90f, false, false, 22f, 8.75f)
            lineTo(22f, 3.123f)
            arcTo(0.5f, 0.5f, 359.98782f, false, false, 21.146f, 2.77f)
            lineTo(19.027f, 4.889f)
            // From the arrow base the outline returns along the outer edge, about radius 10 around
            // (12,12), which makes the ring 2 units thick.
            arcTo(9.93f, 9.93f, 314.8415f, false, false, 12f, 2f)
            curveTo(6.486f, 2f, 2f, 6.486f, 2f, 12f)
            curveTo(2f, 17.514f, 6.486f, 22f, 12f, 22f)
            curveTo(17.177f, 22f, 21.448f, 18.046f, 21.95f, 12.999f)
            curveTo(22.005f, 12.449f, 21.552f, 12f, 21f, 12f)
        }.build().also { cachedIcon = it }
    }

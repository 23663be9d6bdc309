/*
 * Supplies a ThemeProvider that reports ResourceIds.SEND_FORWARD and returns, from getTypography,
 * a 24 by 24 black outlined arrow shape: one outer contour and two triangular cutouts. The getter
 * creates a new provider on every access. All of them share the file-level _sendForward, so the
 * first getTypography call builds the vector and later calls return that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.SendForward: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIds.SEND_FORWARD

        // Built once and cached for later calls
        override val typography: ImageVector get() {
            if (_sendForward != null) {
                return _sendForward!!
            }
            _sendForward = ImageVector.Builder(
                name = "SendForward",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // DefaultFillType is PathFillType.NonZero, so which areas stay empty depends on
                // each subpath's winding direction. With stroke null, the stroke settings do not
                // affect drawing.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                ) {
                    // The outer contour runs from near (21.012, 5) down to (12.831, 22.15) and
                    // back across to (3, 5). The many tiny arcs and short lines up to (21.867,
                    // 6.5) round the top-right corner in small steps.
                    moveTo(21.012f, 5f)
                    arcTo(1f, 1f, 271.2693f, false, true, 21.118f, 5.008f)
                    lineTo(21.154f, 5.012f)
                    lineTo(21.21f, 5.023f)
                    quadTo(21.27f, 5.036f, 21.328f, 5.056f)
                    lineTo(21.359f, 5.067f)
                    arcTo(1f, 1f, 291.19055f, false, true, 21.773f, 5.368f)
                    lineTo(21.802f, 5.403f)
                    arcTo(1f, 1f, 323.5081f, false, true, 21.928f, 5.63f)
                    arcTo(1f, 1f, 338.2843f, false, true, 21.996f, 6.077f)
                    arcTo(1f, 1f, 4.6358795f, false, true, 21.952f, 6.3f)
                    lineTo(21.934f, 6.356f)
                    lineTo(21.914f, 6.403f)
                    lineTo(21.877f, 6.477f)
                    lineTo(21.867f, 6.5f)
                    lineTo(12.831f, 22.15f)
                    // The cubics here and from (2.28, 6.693) round the bottom tip and the left
                    // corner.
                    curveTo(12.389f, 22.915f, 11.243f, 22.771f, 11.003f, 21.92f)
                    lineTo(8.55f, 13.215f)
                    lineTo(2.28f, 6.693f)
                    curveTo(1.667f, 6.058f, 2.118f, 5f, 3f, 5f)
                    close()
                    // This triangle and the next one both wind opposite to the outer contour; by
                    // shoelace sum, about −53 each against about +351. NonZero therefore cuts them
                    // out, leaving an outline with a diagonal bar between them.
                    moveTo(10.616f, 13.178f)
                    lineTo(12.284f, 19.096f)
                    lineTo(18.26f, 8.746f)
                    close()
                    moveTo(9.621f, 11.442f)
                    lineTo(17.282f, 7f)
                    lineTo(5.35f, 7f)
                    close()
                }
            }.build()
            return _sendForward!!
        }
    }

/**
 * Cache shared by every ThemeDefaults.SendForward provider; it stays null until the first
 * getTypography call.
 */
private var _sendForward: ImageVector? = null

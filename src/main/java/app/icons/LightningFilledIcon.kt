/*
 * Supplies a ThemeProvider that reports ResourceIds.LIGHTNING_FILLED and returns, from
 * getTypography, a solid black lightning-bolt shape on a 24 by 24 viewport. The getter creates a
 * new provider on each access, but all of them share the file-level _lightningFilled. The first
 * getTypography call therefore builds the vector, and every later call, from any provider, gets
 * that same instance.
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

val ThemeDefaults.LightningFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIds.LIGHTNING_FILLED

        // Built once and cached for later calls
        override val typography: ImageVector get() {
            if (_lightningFilled != null) {
                return _lightningFilled!!
            }
            _lightningFilled = ImageVector.Builder(
                name = "LightningFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // DefaultFillType is PathFillType.NonZero, so this fills exactly like the icons
                // that name NonZero directly. Because stroke is null, the stroke width, cap, join
                // and miter values have no visible effect.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                ) {
                    // This is one closed contour. Each cubic curveTo rounds a corner of the bolt;
                    // for example, the first bends from (16.557, 3.354) to (14.285, 1.801) across
                    // the top tip. The lineTo segments are the straight edges.
                    moveTo(16.557f, 3.354f)
                    curveTo(17.181f, 1.936f, 15.381f, 0.705f, 14.285f, 1.801f)
                    lineTo(5f, 11.086f)
                    curveTo(3.74f, 12.346f, 4.632f, 14.5f, 6.414f, 14.5f)
                    lineTo(9.884f, 14.5f)
                    lineTo(7.61f, 20.079f)
                    curveTo(6.98f, 21.624f, 8.966f, 22.889f, 10.1f, 21.664f)
                    lineTo(19.179f, 11.859f)
                    curveTo(20.364f, 10.579f, 19.456f, 8.5f, 17.711f, 8.5f)
                    lineTo(14.293f, 8.5f)
                    close()
                }
            }.build()
            return _lightningFilled!!
        }
    }

/**
 * Cache shared by every ThemeDefaults.LightningFilled provider; it stays null until the first
 * getTypography call.
 */
private var _lightningFilled: ImageVector? = null

/*
 * Supplies a ThemeProvider whose getStyleId reports ResourceIds.CANCEL_SMALL and whose
 * getTypography returns a solid black X-shaped cross on a 24 by 24 viewport. The getter creates a
 * new provider object on every access. All of those objects read and write the one file-level
 * _cancelSmall, so the vector is built on the first getTypography call and that same instance is
 * returned afterwards.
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

val ThemeDefaults.CancelSmall: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIds.CANCEL_SMALL

        // Built once and cached for later calls
        override val typography: ImageVector get() {
            // The `!!` here and on the final return is needed because _cancelSmall is a mutable
            // top-level var, which Kotlin cannot smart-cast after a null check.
            if (_cancelSmall != null) {
                return _cancelSmall!!
            }
            _cancelSmall = ImageVector.Builder(
                name = "CancelSmall",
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
                    // This single closed contour has four diagonal arms meeting around the centre
                    // (12, 12). The inner corners, such as (12, 10.586) and (10.586, 12), sit
                    // about 1.414 from the centre. Each radius-1 arc rounds the tip of one arm.
                    moveTo(16.95f, 8.464f)
                    arcTo(1f, 1f, 45.995743f, true, false, 15.536f, 7.05f)
                    lineTo(12f, 10.586f)
                    lineTo(8.465f, 7.051f)
                    arcTo(1f, 1f, 314.0456f, false, false, 7.05f, 8.464f)
                    lineTo(10.586f, 12f)
                    lineTo(7.05f, 15.535f)
                    arcTo(1f, 1f, 225.99574f, true, false, 8.464f, 16.949f)
                    lineTo(12f, 13.414f)
                    lineTo(15.536f, 16.95f)
                    arcTo(1f, 1f, 134.97975f, false, false, 16.95f, 15.535f)
                    lineTo(13.414f, 12f)
                    close()
                }
            }.build()
            return _cancelSmall!!
        }
    }

/**
 * Shared cache for every ThemeDefaults.CancelSmall provider; it stays null until the first
 * getTypography call.
 */
private var _cancelSmall: ImageVector? = null

/*
 * Supplies a ThemeProvider that reports ResourceIds.CLIP as its style id and returns, from
 * getTypography, a 24 by 24 black outline of one looping curved band. The getter makes a fresh
 * provider object each time. Every one of them shares the file-level _clip, so the vector is built
 * once, on the first getTypography call, and is returned unchanged from then on.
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

val ThemeDefaults.Clip: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIds.CLIP

        // Built once and cached for later calls
        override val typography: ImageVector get() {
            if (_clip != null) {
                return _clip!!
            }
            // Because defaultWidth, defaultHeight and the viewport are all 24, one path unit is
            // drawn as one dp at the default size.
            _clip = ImageVector.Builder(
                name = "Clip",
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
                    // The outline is one subpath with no close(). It starts at (20.486, 13.487)
                    // and ends at (20.486, 13.488), 0.001 away, and a filled path treats an open
                    // contour as closed.
                    moveTo(20.486f, 13.487f)
                    arcTo(1f, 1f, 314.99136f, false, false, 19.072f, 13.487f)
                    lineTo(13.535f, 19.024f)
                    // Both radii are equal in every arcTo, so each arc is circular and the third
                    // argument, the ellipse rotation, does not change it. The radius-5,
                    // radius-3.005 and radius-7 arcs form the band's inner and outer bends.
                    arcTo(5f, 5f, 45.995743f, false, true, 6.465f, 11.954f)
                    lineTo(13.54f, 4.877f)
                    arcTo(2.992f, 2.992f, 224.99323f, true, true, 17.773f, 9.109f)
                    lineTo(10.613f, 16.268f)
                    arcTo(1.005f, 1.005f, 44.97986f, true, true, 9.19f, 14.846f)
                    lineTo(14.81f, 9.226f)
                    arcTo(1f, 1f, 45.020252f, true, false, 13.396f, 7.811f)
                    lineTo(7.776f, 13.431f)
                    arcTo(3.005f, 3.005f, 225.03085f, false, false, 7.776f, 17.683f)
                    arcTo(3.005f, 3.005f, 135.01738f, false, false, 12.028f, 17.682f)
                    lineTo(19.188f, 10.523f)
                    arcTo(4.993f, 4.993f, 45.38741f, true, false, 12.126f, 3.463f)
                    lineTo(5.05f, 10.54f)
                    arcTo(7f, 7f, 225f, false, false, 14.95f, 20.44f)
                    lineTo(20.486f, 14.902f)
                    arcTo(1f, 1f, 44.99135f, false, false, 20.486f, 13.488f)
                }
            }.build()
            return _clip!!
        }
    }

/**
 * Cached vector shared by every ThemeDefaults.Clip provider; it is null until the first build.
 */
private var _clip: ImageVector? = null

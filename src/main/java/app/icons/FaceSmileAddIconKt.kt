/*
 * Supplies a theme provider with a fixed ResourceIdsB style id and a smiling-face vector with a
 * plus sign. The face is an outline ring with a gap in its upper right. The eyes, the mouth and
 * the plus sign are drawn as separate subpaths of the same path. getTypography builds the vector
 * once, stores it in this file's cachedIcon and returns the cached instance from then on.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until getTypography first builds the face.
 */
private var cachedIcon: ImageVector? = null

public fun ThemeDefaults.getFaceSmileAdd(): ThemeProvider {
    return object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockLowerI1

        override val typography: ImageVector get() {
            var cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val defaultIconSize = 24.dp
            return ImageVector.Builder("FaceSmileAdd", defaultIconSize, defaultIconSize, 24f, 24f).apply {
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                    // Ring: the outer edge has radius 10 around (12,12) and the inner edge has
                    // radius 8. The upper right quarter is left open: the path steps in along x =
                    // 13 and runs the long way round the inner edge to (19.936,11). It then steps
                    // out at y = 11 and follows the outer edge back to (12,2).
                    moveTo(12.0f, 2.0f)
                    quadTo(12.507f, 2.0f, 13.0f, 2.05f)
                    lineTo(13.0f, 4.063f)
                    arcTo(8.0f, 8.0f, 277.18973f, true, false, 19.936f, 11.0f)
                    lineTo(21.95f, 11.0f)
                    quadTo(22.0f, 11.493f, 22.0f, 12.0f)
                    curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                    curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                    curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                    // Mouth: a curved band between y about 13.5 and 17.7, its ends capped by arcs
                    // of radius about 1.
                    moveTo(15.65f, 13.477f)
                    arcTo(0.999f, 0.999f, 198.22641f, true, true, 17.548f, 14.102f)
                    curveTo(17.5f, 14.249f, 16.311f, 17.708f, 11.994f, 17.708f)
                    lineTo(11.99f, 17.708f)
                    curveTo(7.683f, 17.704f, 6.5f, 14.248f, 6.451f, 14.101f)
                    arcTo(0.999f, 0.999f, 161.57411f, false, true, 8.348f, 13.469f)
                    curveTo(8.383f, 13.568f, 9.168f, 15.706f, 11.991f, 15.708f)
                    lineTo(11.994f, 15.708f)
                    curveTo(14.88f, 15.708f, 15.641f, 13.5f, 15.649f, 13.477f)
                    // Left eye: an oval of four cubics centred near (8.8,9.7). The next subpath
                    // repeats it near (15.2,9.7).
                    moveTo(8.785f, 7.614f)
                    curveTo(9.63f, 7.614f, 9.983f, 8.226f, 9.983f, 9.721f)
                    curveTo(9.983f, 11.215f, 9.63f, 11.825f, 8.785f, 11.825f)
                    curveTo(7.94f, 11.825f, 7.586f, 11.215f, 7.585f, 9.721f)
                    curveTo(7.584f, 8.227f, 7.94f, 7.614f, 8.785f, 7.614f)
                    moveTo(15.213f, 7.614f)
                    curveTo(16.058f, 7.614f, 16.411f, 8.226f, 16.411f, 9.721f)
                    curveTo(16.411f, 11.215f, 16.058f, 11.825f, 15.213f, 11.825f)
                    curveTo(14.367f, 11.825f, 14.013f, 11.215f, 14.013f, 9.721f)
                    curveTo(14.013f, 8.227f, 14.367f, 7.614f, 15.213f, 7.614f)
                    // Plus sign: a 12-corner outline of two 2-unit bars. The horizontal bar spans
                    // x 15 to 23 at y 4 to 6 and the vertical bar spans y 1 to 9 at x 18 to 20.
                    // They cross at (19,5), inside the gap in the ring.
                    moveTo(20.0f, 4.0f)
                    lineTo(23.0f, 4.0f)
                    lineTo(23.0f, 6.0f)
                    lineTo(20.0f, 6.0f)
                    lineTo(20.0f, 9.0f)
                    lineTo(18.0f, 9.0f)
                    lineTo(18.0f, 6.0f)
                    lineTo(15.0f, 6.0f)
                    lineTo(15.0f, 4.0f)
                    lineTo(18.0f, 4.0f)
                    lineTo(18.0f, 1.0f)
                    lineTo(20.0f, 1.0f)
                    close()
                }
            }.build().also { cachedIcon = it }
        }
    }
}

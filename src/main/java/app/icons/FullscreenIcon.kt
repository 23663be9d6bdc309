/*
 * Builds four corner brackets framing the viewport as one filled black vector, returned by
 * getTypography of the ThemeProvider extension. The vector is created on the first call and held
 * in this file's cachedIcon for reuse. getStyleId only reports the id taken from ResourceIdsB.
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

private var cachedIcon: ImageVector? = null

val ThemeDefaults.fullscreenIcon: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.fullscreen
        override val typography: ImageVector get() =
            cachedIcon ?: ImageVector.Builder(
                name = "Fullscreen",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                    // This is the lower-left bracket. Its arms are 2 units thick and reach x 10
                    // and y 14, with a sharp inner corner at (5, 19) and a rounded outer corner of
                    // radius 1.5 at (3, 21).
                    moveTo(5.0f, 19.0f)
                    lineTo(10.0f, 19.0f)
                    lineTo(10.0f, 21.0f)
                    lineTo(4.5f, 21.0f)
                    // This is a cubic quarter circle. Its control points sit 0.827 from the corner
                    // (4.5 - 3.673), which is 1.5 × 0.5523, the standard quarter-circle factor.
                    curveTo(3.673f, 21.0f, 3.0f, 20.327f, 3.0f, 19.5f)
                    lineTo(3.0f, 14.0f)
                    lineTo(5.0f, 14.0f)
                    close()
                    // The three remaining brackets repeat that shape mirrored into the
                    // lower-right, upper-left and upper-right corners. They never overlap, so
                    // their winding directions cannot cancel each other.
                    moveTo(21.0f, 19.5f)
                    curveTo(21.0f, 20.327f, 20.327f, 21.0f, 19.5f, 21.0f)
                    lineTo(14.0f, 21.0f)
                    lineTo(14.0f, 19.0f)
                    lineTo(19.0f, 19.0f)
                    lineTo(19.0f, 14.0f)
                    lineTo(21.0f, 14.0f)
                    close()
                    moveTo(10.0f, 5.0f)
                    lineTo(5.0f, 5.0f)
                    lineTo(5.0f, 10.0f)
                    lineTo(3.0f, 10.0f)
                    lineTo(3.0f, 4.5f)
                    curveTo(3.0f, 3.673f, 3.673f, 3.0f, 4.5f, 3.0f)
                    lineTo(10.0f, 3.0f)
                    close()
                    moveTo(19.5f, 3.0f)
                    curveTo(20.327f, 3.0f, 21.0f, 3.673f, 21.0f, 4.5f)
                    lineTo(21.0f, 10.0f)
                    lineTo(19.0f, 10.0f)
                    lineTo(19.0f, 5.0f)
                    lineTo(14.0f, 5.0f)
                    lineTo(14.0f, 3.0f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }

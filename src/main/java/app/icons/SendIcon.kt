/*
 * Supplies a 24 by 24 filled black vector through a ThemeProvider extension on ThemeDefaults. The
 * first getTypography call builds the ImageVector, and every later call returns the same instance
 * from the file-private cache. getStyleId only reports a fixed id from ResourceIdsB and plays no
 * part in drawing.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Private to this file, so each icon file keeps its own cache. It stays null until the first
 * getTypography call stores the built vector.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter returns a fresh anonymous ThemeProvider on every read, so two reads are never
 * identical objects. Only cachedIcon is shared between them.
 */
val ThemeDefaults.sendIcon: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.send

        override val typography: ImageVector get() =
            cachedIcon ?: ImageVector.Builder(
                name = "Send",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Stroke is null, so only the fill is drawn. Under NonZero, the two triangles wind
                // clockwise on screen and the outline counterclockwise. The triangles therefore
                // cancel to holes, while the band between them, from y 11.0 to 13.0, stays filled.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                    moveTo(8.391f, 13.007f)
                    lineTo(17.227f, 12.99f)
                    lineTo(6.877f, 18.966f)
                    close()
                    moveTo(17.253f, 10.989f)
                    lineTo(8.396f, 11.007f)
                    lineTo(6.918f, 5.023f)
                    close()
                    moveTo(21.973f, 11.983f)
                    lineTo(21.973f, 11.977f)
                    // The radii are equal, so this is a circular arc and its third argument, the
                    // ellipse rotation, has no effect on the curve.
                    arcTo(1.0f, 1.0f, 358.42325f, isMoreThanHalf = false, isPositiveArc = false, 21.903f, 11.636f)
                    lineTo(21.869f, 11.556f)
                    arcTo(1.0f, 1.0f, 335.581f, isMoreThanHalf = false, isPositiveArc = false, 21.679f, 11.276f)
                    lineTo(21.675f, 11.273f)
                    arcTo(1.0f, 1.0f, 315.0905f, isMoreThanHalf = false, isPositiveArc = false, 21.472f, 11.116f)
                    lineTo(5.884f, 2.116f)
                    arcTo(1.0f, 1.0f, 299.90164f, isMoreThanHalf = false, isPositiveArc = false, 4.784f, 2.184f)
                    arcTo(1.0f, 1.0f, 233.06847f, isMoreThanHalf = false, isPositiveArc = false, 4.414f, 3.223f)
                    lineTo(6.582f, 12.005f)
                    lineTo(4.354f, 20.772f)
                    arcTo(1.0f, 1.0f, 194.26842f, isMoreThanHalf = false, isPositiveArc = false, 5.824f, 21.884f)
                    lineTo(21.472f, 12.849f)
                    arcTo(1.0f, 1.0f, 59.329105f, isMoreThanHalf = false, isPositiveArc = false, 21.903f, 12.327f)
                    curveTo(21.943f, 12.217f, 21.973f, 12.103f, 21.973f, 11.983f)
                }
            }.build().also { cachedIcon = it }
    }

/*
 * Builds a 24-by-24 camera-switch glyph as a Compose vector and serves it through a ThemeProvider
 * whose style id is ResourceIds.cameraSwitch. The typography getter checks the file-private cache
 * first. It runs the builder only while the cache is still null, then stores the result, so every
 * provider made here returns the same ImageVector afterwards. One filled path holds four contours:
 * the body's outer rim, its inner edge and two curved arrows inside.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * Each call creates a new anonymous provider, but all of them read and write the single cachedIcon
 * above.
 */
public fun ThemeDefaults.createCameraSwitchIcon(): ThemeProvider = object : ThemeProvider {
    // styleId is fixed when the object is created and does not depend on the vector having been
    // built.
    override val styleId: Int = ResourceIds.cameraSwitch

    override val typography: ImageVector
        get() {
            cachedIcon?.let { return it }

            // Default size and viewport are both 24, so one path unit is one dp at default size;
            // drawn at 48dp, every coordinate doubles.
            return ImageVector.Builder(
                name = "CameraSwitch",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Stroke is null, so only the fill is painted and the stroke width, cap, join and
                // miter settings have no visible effect.
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.NonZero,
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // Outer rim, traced clockwise on screen: across the top lip at y 3, down the
                    // right side at x 22, left along the bottom at y 20 and up the left side at x
                    // 2, with radius-3 corners.
                    moveTo(14.764f, 3.0f)
                    // Horizontal and vertical radii are equal, so the arc is circular and the
                    // third argument, the ellipse rotation, does not change its shape.
                    arcTo(3.0f, 3.0f, 270.00195f, false, true, 17.447f, 4.658f)
                    lineTo(17.618f, 5.0f)
                    lineTo(19.0f, 5.0f)
                    arcTo(3.0f, 3.0f, 270.0f, false, true, 22.0f, 8.0f)
                    lineTo(22.0f, 17.0f)
                    arcTo(3.0f, 3.0f, 0.0f, false, true, 19.0f, 20.0f)
                    lineTo(5.0f, 20.0f)
                    arcTo(3.0f, 3.0f, 90.0f, false, true, 2.0f, 17.0f)
                    lineTo(2.0f, 8.0f)
                    arcTo(3.0f, 3.0f, 180.0f, false, true, 5.0f, 5.0f)
                    lineTo(6.382f, 5.0f)
                    lineTo(6.552f, 4.658f)
                    arcTo(3.0f, 3.0f, 206.57271f, false, true, 9.237f, 3.0f)
                    close()
                    // The inner edge runs the opposite way: left along y 7, down x 4, right along
                    // y 18, up x 20. Under NonZero its winding cancels the rim's, which leaves a
                    // hollow body with a 2-unit wall. Reversing it would fill the body solid.
                    moveTo(9.236f, 5.0f)
                    arcTo(1.0f, 1.0f, 269.9694f, false, false, 8.342f, 5.553f)
                    lineTo(7.895f, 6.447f)
                    arcTo(1.0f, 1.0f, 26.551363f, false, true, 7.0f, 7.0f)
                    lineTo(5.0f, 7.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, false, 4.0f, 8.0f)
                    lineTo(4.0f, 17.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, false, 5.0f, 18.0f)
                    lineTo(19.0f, 18.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, false, 20.0f, 17.0f)
                    lineTo(20.0f, 8.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, false, 19.0f, 7.0f)
                    lineTo(17.0f, 7.0f)
                    arcTo(1.0f, 1.0f, 89.9733f, false, true, 16.105f, 6.447f)
                    lineTo(15.658f, 5.553f)
                    arcTo(1.0f, 1.0f, 333.44864f, false, false, 14.764f, 5.0f)
                    close()
                    // Lower arrow: a curved band between arcs of radius about 3.25 and 4.75, with
                    // an arrowhead on the left whose corners are rounded by radius-0.25 arcs. Its
                    // last arc lands back on (7.513, 12.009), so the contour is closed without
                    // close().
                    moveTo(7.513f, 12.009f)
                    lineTo(10.477f, 12.813f)
                    arcTo(0.25f, 0.25f, 284.93845f, false, true, 10.555f, 13.26f)
                    lineTo(9.48f, 14.013f)
                    arcTo(3.252f, 3.252f, 140.74156f, false, false, 15.146f, 12.771f)
                    lineTo(16.599f, 13.144f)
                    arcTo(4.751f, 4.751f, 14.473114f, false, true, 8.249f, 14.874f)
                    lineTo(7.333f, 15.516f)
                    arcTo(0.25f, 0.25f, 55.14632f, false, true, 6.941f, 15.29f)
                    lineTo(7.198f, 12.23f)
                    arcTo(0.25f, 0.25f, 184.63019f, false, true, 7.513f, 12.009f)
                    // The upper arrow mirrors the lower one, sweeping over the top with its head
                    // on the right. Both arrows sit in the hollow, where the rim and inner edge
                    // cancel, so they are filled whichever way they wind.
                    moveTo(12.0f, 7.25f)
                    curveTo(13.524f, 7.25f, 14.88f, 7.968f, 15.749f, 9.083f)
                    lineTo(16.665f, 8.443f)
                    arcTo(0.25f, 0.25f, 234.87398f, false, true, 17.058f, 8.668f)
                    lineTo(16.8f, 11.728f)
                    arcTo(0.25f, 0.25f, 4.6301804f, false, true, 16.485f, 11.949f)
                    lineTo(13.522f, 11.145f)
                    arcTo(0.25f, 0.25f, 104.76686f, false, true, 13.443f, 10.698f)
                    lineTo(14.517f, 9.946f)
                    arcTo(3.24f, 3.24f, 320.8861f, false, false, 12.0f, 8.75f)
                    arcTo(3.25f, 3.25f, 270.00583f, false, false, 8.853f, 11.187f)
                    lineTo(7.399f, 10.814f)
                    // The final arc ends at (12, 7.25), this contour's starting point.
                    arcTo(4.75f, 4.75f, 194.45882f, false, true, 12.0f, 7.25f)
                }
            }.build()
                .also { cachedIcon = it }
        }
}

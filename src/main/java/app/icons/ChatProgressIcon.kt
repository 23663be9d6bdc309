/*
 * Supplies a theme provider whose vector is a ring about 2.2 units thick, with a rounded point at
 * its lower-right corner and three dots inside. The ring comes from an outer and an inner outline
 * wound in opposite directions. The dots are wound like the outer outline, so under the default
 * non-zero fill they show solid inside the hole. The vector is built on the first typography read
 * and kept in the file-private cachedIcon.
 */
package app.icons

import resources.ResourceId
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

/**
 * ChatProgress icon; its vector is built on first access and cached.
 */
val ThemeDefaults.ChatProgress: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceId.CHAT_PROGRESS
        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "ChatProgress",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 1f,
                    strokeLineMiter = 4f
                ) {
                    // Outer outline, traced clockwise from the top at (12.004, 2). It uses arcs of
                    // radius about 9.9 around (12, 12); because the radii are equal, the rotation
                    // argument changes nothing.
                    moveTo(12.004f, 2.0f)
                    arcTo(9.92f, 9.92f, 269.90668f, false, true, 19.069f, 4.94f)
                    arcTo(9.93f, 9.93f, 314.81592f, false, true, 22.0f, 12.006f)
                    arcTo(9.9f, 9.9f, 359.8764f, false, true, 21.223f, 15.872f)
                    // The false sweep flag turns this short arc the other way, making a concave
                    // bend where the circle meets the point. The same happens again on the way
                    // back at (15.876, 21.222).
                    arcTo(2.2f, 2.2f, 202.38818f, false, false, 21.125f, 17.252f)
                    lineTo(21.133f, 17.246f)
                    // Straight edges and radius-1.99 corner arcs reach out to about (21.6, 21.6),
                    // the tip of the point.
                    lineTo(21.615f, 19.18f)
                    arcTo(1.99f, 1.99f, 345.78195f, false, true, 21.089f, 21.08f)
                    arcTo(1.99f, 1.99f, 44.833294f, false, true, 19.189f, 21.606f)
                    lineTo(17.256f, 21.124f)
                    arcTo(2.2f, 2.2f, 284.26416f, false, false, 15.876f, 21.222f)
                    arcTo(9.9f, 9.9f, 67.13343f, false, true, 12.01f, 22.0f)
                    lineTo(12.004f, 22.0f)
                    arcTo(9.95f, 9.95f, 89.921684f, false, true, 4.939f, 19.07f)
                    arcTo(9.94f, 9.94f, 134.77507f, false, true, 2.0f, 12.003f)
                    arcTo(9.94f, 9.94f, 179.83446f, false, true, 4.929f, 4.928f)
                    arcTo(9.93f, 9.93f, 224.84016f, false, true, 12.0f, 2.0f)
                    close()
                    // Inner outline, traced counter-clockwise by curving left from the top at y
                    // 4.216. This opposite winding makes it a hole rather than an extra fill.
                    moveTo(12.006f, 4.216f)
                    lineTo(12.003f, 4.216f)
                    curveTo(9.925f, 4.216f, 7.97f, 5.026f, 6.503f, 6.496f)
                    arcTo(7.73f, 7.73f, 225.16705f, false, false, 4.223f, 11.997f)
                    curveTo(4.223f, 14.067f, 5.037f, 16.019f, 6.512f, 17.491f)
                    arcTo(7.7f, 7.7f, 135.28096f, false, false, 12.009f, 19.773f)
                    arcTo(7.8f, 7.8f, 90.0015f, false, false, 15.014f, 19.171f)
                    // Inner edge of the point, following the outer one about 2.4 units in, with
                    // its own small corner curve near (19.2, 19.2).
                    arcTo(4.45f, 4.45f, 247.49841f, false, true, 17.792f, 18.964f)
                    lineTo(19.008f, 19.267f)
                    curveTo(19.171f, 19.307f, 19.318f, 19.161f, 19.278f, 18.997f)
                    lineTo(18.975f, 17.78f)
                    arcTo(4.45f, 4.45f, 165.98131f, false, true, 19.18f, 15.002f)
                    curveTo(19.58f, 14.05f, 19.782f, 13.039f, 19.782f, 11.997f)
                    curveTo(19.782f, 9.927f, 18.972f, 7.976f, 17.5f, 6.501f)
                    arcTo(7.73f, 7.73f, 315.25037f, false, false, 12.006f, 4.213f)
                    close()
                    // First of three dots, with radius about 1.35 and centred near (7.56, 11.99).
                    // The next two repeat it 4.48 units apart, at x 12.04 and 16.52.
                    moveTo(7.56f, 10.64f)
                    curveTo(8.304f, 10.64f, 8.912f, 11.249f, 8.912f, 11.992f)
                    curveTo(8.912f, 12.737f, 8.304f, 13.345f, 7.56f, 13.345f)
                    arcTo(1.357f, 1.357f, 90.12642f, false, true, 6.206f, 11.992f)
                    curveTo(6.206f, 11.249f, 6.815f, 10.64f, 7.56f, 10.64f)
                    moveTo(12.04f, 10.64f)
                    curveTo(12.785f, 10.64f, 13.393f, 11.249f, 13.393f, 11.992f)
                    curveTo(13.393f, 12.737f, 12.784f, 13.345f, 12.04f, 13.345f)
                    arcTo(1.357f, 1.357f, 90.16864f, false, true, 10.687f, 11.992f)
                    curveTo(10.687f, 11.249f, 11.297f, 10.64f, 12.04f, 10.64f)
                    moveTo(16.52f, 10.64f)
                    curveTo(17.264f, 10.64f, 17.874f, 11.249f, 17.874f, 11.992f)
                    curveTo(17.874f, 12.737f, 17.264f, 13.345f, 16.52f, 13.345f)
                    arcTo(1.356f, 1.356f, 90.16888f, false, true, 15.168f, 11.992f)
                    curveTo(15.168f, 11.249f, 15.776f, 10.64f, 16.52f, 10.64f)
                }
            }.build().also { cachedIcon = it }
    }

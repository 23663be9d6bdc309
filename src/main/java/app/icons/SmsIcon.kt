/*
 * Supplies a 24 by 24 vector icon through a ThemeDefaults extension whose getter hands out a new
 * ThemeProvider per read. Each provider's style builds the ImageVector only while the shared
 * file-private cachedIcon is empty. The vector has two filled paths drawn in order. The first,
 * under the default fill rule, holds three round dots. The second uses EvenOdd, so its outer
 * outline and an inner outline two units inside it leave a hollow band.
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

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.Sms: ThemeProvider
    get() = object : ThemeProvider {
        override val typography: ImageVector
            get() {
                val cached = cachedIcon
                if (cached != null) return cached
                val icon = ImageVector.Builder(
                    name = "Sms",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // Each dot is four cubic curves around a radius of 1.5; the control offset of
                    // 0.825 is about 0.55 times the radius, the usual factor for approximating a
                    // quarter circle with one cubic.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // First dot, centred on (7.5, 12); its last curve returns to the start, so
                        // the subpath closes without close().
                        moveTo(6f, 12f)
                        curveTo(6f, 12.825f, 6.676f, 13.5f, 7.5f, 13.5f)
                        curveTo(8.326f, 13.5f, 9.001f, 12.825f, 9.001f, 12f)
                        curveTo(9.001f, 11.175f, 8.326f, 10.5f, 7.501f, 10.5f)
                        curveTo(6.676f, 10.5f, 6f, 11.175f, 6f, 12f)
                        moveTo(10.5f, 12f)
                        curveTo(10.5f, 12.825f, 11.176f, 13.5f, 12f, 13.5f)
                        curveTo(12.826f, 13.5f, 13.501f, 12.825f, 13.501f, 12f)
                        curveTo(13.501f, 11.175f, 12.826f, 10.5f, 12.001f, 10.5f)
                        curveTo(11.176f, 10.5f, 10.5f, 11.175f, 10.5f, 12f)
                        // The third dot starts at its bottom point and ends at (16.501, 13.5),
                        // 0.001 away, and the fill closes that gap with a straight edge.
                        moveTo(16.5f, 13.5f)
                        curveTo(15.676f, 13.5f, 15f, 12.825f, 15f, 12f)
                        curveTo(15f, 11.175f, 15.676f, 10.5f, 16.5f, 10.5f)
                        curveTo(17.326f, 10.5f, 18.001f, 11.175f, 18.001f, 12f)
                        curveTo(18.001f, 12.825f, 17.326f, 13.5f, 16.501f, 13.5f)
                    }
                    // EvenOdd counts crossings, so the inner subpath from (3.5, 12) is a hole
                    // whatever its winding; under the default rule that would depend on direction.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        moveTo(12f, 3f)
                        // Outer edge: from the top at (12, 3) round the left side to x 1.5, then
                        // out into a pointed tail that reaches down to about y 22.85 before
                        // turning back.
                        curveTo(6.369f, 3f, 1.5f, 6.875f, 1.5f, 12f)
                        curveTo(1.5f, 14.848f, 3.031f, 17.335f, 5.335f, 18.958f)
                        curveTo(5.095f, 19.592f, 4.79f, 20.177f, 4.52f, 20.635f)
                        curveTo(4.209f, 21.164f, 4.254f, 21.785f, 4.554f, 22.241f)
                        arcTo(
                            1.44f,
                            1.44f,
                            146.984f,
                            false,
                            false,
                            6.124f,
                            22.85f
                        )
                        curveTo(7.177f, 22.583f, 8.792f, 22.025f, 10.274f, 20.88f)
                        // A quadratic joins the tail back into the lower edge at (12, 21).
                        quadTo(11.12f, 21f, 12f, 21f)
                        curveTo(17.631f, 21f, 22.5f, 17.125f, 22.5f, 12f)
                        curveTo(22.5f, 6.875f, 17.631f, 3f, 12f, 3f)
                        // The inner edge sits two units inside the outer one: x runs 3.5 to 20.5
                        // against 1.5 to 22.5, and y runs 5 to 19 against 3 to 21.
                        moveTo(3.5f, 12f)
                        curveTo(3.5f, 8.288f, 7.138f, 5f, 12f, 5f)
                        curveTo(16.862f, 5f, 20.5f, 8.288f, 20.5f, 12f)
                        curveTo(20.5f, 15.712f, 16.862f, 19f, 12f, 19f)
                        quadTo(11.054f, 18.999f, 10.17f, 18.837f)
                        // Two short straight steps lead the inner edge into the inner side of the
                        // tail.
                        lineTo(9.703f, 18.752f)
                        lineTo(9.343f, 19.061f)
                        curveTo(8.535f, 19.751f, 7.638f, 20.216f, 6.84f, 20.526f)
                        // With radius 11 against a chord under 2, this arc barely bends between
                        // (6.84, 20.526) and (7.489, 18.804).
                        arcTo(
                            11f,
                            11f,
                            25.449034f,
                            false,
                            false,
                            7.489f,
                            18.804f
                        )
                        lineTo(7.691f, 18.069f)
                        lineTo(7.036f, 17.679f)
                        // The final curve returns to (3.5, 12), the subpath's start, so the inner
                        // outline closes without close().
                        curveTo(4.843f, 16.375f, 3.5f, 14.283f, 3.5f, 12f)
                    }
                }.build()
                // Later reads of style, through any provider, return this object.
                cachedIcon = icon
                return icon
            }

        // Taken from ResourceIdsB when the provider object is created.
        override val styleId: Int = ResourceIdsB.sms
    }

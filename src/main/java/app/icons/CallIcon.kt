/*
 * Supplies a phone-handset outline icon for ThemeDefaults.Call. It is built on the first
 * typography read and then served from cachedIcon. The even-odd rule paints only the band between
 * the outer contour and the inner contour nested inside it. This turns a solid handset into an
 * outline about 2 units thick.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first build; only the getter in this file assigns it.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Call: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.call

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val newIcon = ImageVector.Builder(
                    name = "Call",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xff000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Inner contour, the hole. It starts at the upper end, follows the back of
                        // the handset to the lower end, then returns along the inside edge. It
                        // stays about 2 units inside the outer contour: at y 7.037 it reaches x
                        // 8.865, where the outer contour reaches 10.865.
                        moveTo(6.553f, 4.53f)
                        curveTo(6.173f, 4.605f, 5.755f, 4.814f, 5.407f, 5.162f)
                        curveTo(4.927f, 5.642f, 4.51f, 6.775f, 4.909f, 8.553f)
                        curveTo(5.301f, 10.302f, 6.473f, 12.561f, 8.958f, 15.046f)
                        curveTo(11.443f, 17.531f, 13.703f, 18.703f, 15.451f, 19.096f)
                        curveTo(17.229f, 19.494f, 18.361f, 19.078f, 18.842f, 18.597f)
                        curveTo(19.19f, 18.249f, 19.399f, 17.831f, 19.473f, 17.451f)
                        curveTo(19.549f, 17.064f, 19.474f, 16.791f, 19.373f, 16.646f)
                        // Two steps under 0.01 units long join the curves at the tip of the lower
                        // end; the upper end uses the same pattern further on.
                        lineTo(19.368f, 16.638f)
                        lineTo(19.363f, 16.631f)
                        curveTo(19.195f, 16.379f, 18.808f, 15.983f, 18.306f, 15.651f)
                        curveTo(17.796f, 15.314f, 17.313f, 15.139f, 16.966f, 15.139f)
                        curveTo(16.719f, 15.139f, 16.403f, 15.306f, 15.907f, 15.719f)
                        lineTo(15.712f, 15.884f)
                        // Large-radius arcs, 11 and then 10, follow the inner curve of the
                        // handset's middle between its two ends.
                        arcTo(11f, 11f, 48.775772f, false, true, 15.2f, 16.306f)
                        curveTo(15.006f, 16.452f, 14.577f, 16.764f, 14.042f, 16.753f)
                        curveTo(13.487f, 16.743f, 12.749f, 16.475f, 12.043f, 16.103f)
                        arcTo(10f, 10f, 118.05454f, false, true, 9.665f, 14.339f)
                        arcTo(10f, 10f, 134.93578f, false, true, 7.902f, 11.961f)
                        curveTo(7.529f, 11.255f, 7.262f, 10.517f, 7.252f, 9.962f)
                        curveTo(7.24f, 9.427f, 7.552f, 8.998f, 7.698f, 8.804f)
                        curveTo(7.816f, 8.646f, 7.978f, 8.457f, 8.12f, 8.292f)
                        lineTo(8.285f, 8.097f)
                        curveTo(8.698f, 7.601f, 8.865f, 7.285f, 8.865f, 7.037f)
                        curveTo(8.865f, 6.691f, 8.691f, 6.209f, 8.353f, 5.698f)
                        curveTo(8.021f, 5.197f, 7.626f, 4.809f, 7.373f, 4.641f)
                        lineTo(7.366f, 4.636f)
                        lineTo(7.358f, 4.631f)
                        // Ends 0.001 from the subpath's start, and filling closes the subpath
                        // implicitly.
                        curveTo(7.212f, 4.53f, 6.941f, 4.455f, 6.553f, 4.531f)
                        // The outer contour starts at the upper end and wraps the back of the
                        // handset with long cubic curves, so it fully encloses the inner contour.
                        moveTo(8.49f, 2.983f)
                        curveTo(7.794f, 2.503f, 6.939f, 2.418f, 6.169f, 2.569f)
                        // Radius-4.28 arcs round the two outer corners, this one at the upper end
                        // and a matching one at the lower end.
                        arcTo(4.28f, 4.28f, 258.33862f, false, false, 3.993f, 3.749f)
                        curveTo(2.859f, 4.88f, 2.469f, 6.816f, 2.958f, 8.992f)
                        curveTo(3.453f, 11.198f, 4.864f, 13.78f, 7.544f, 16.46f)
                        curveTo(10.224f, 19.14f, 12.806f, 20.551f, 15.013f, 21.047f)
                        curveTo(17.189f, 21.535f, 19.123f, 21.145f, 20.256f, 20.011f)
                        arcTo(4.28f, 4.28f, 45.278748f, false, false, 21.436f, 17.835f)
                        curveTo(21.586f, 17.065f, 21.502f, 16.21f, 21.022f, 15.514f)
                        curveTo(20.672f, 14.994f, 20.075f, 14.424f, 19.409f, 13.983f)
                        // At x about 16.967 this edge sits at y 13.139, exactly 2 above the inner
                        // contour's 15.139.
                        curveTo(18.748f, 13.546f, 17.874f, 13.139f, 16.967f, 13.139f)
                        curveTo(15.923f, 13.139f, 15.103f, 13.786f, 14.627f, 14.183f)
                        curveTo(14.512f, 14.278f, 14.419f, 14.358f, 14.337f, 14.428f)
                        curveTo(14.209f, 14.539f, 14.108f, 14.625f, 14.001f, 14.706f)
                        lineTo(13.964f, 14.733f)
                        // A run of arcs with radii 2, 5, 8, 8, 5, 2 forms the concave middle edge.
                        // It is tightest near the two ends and flattest at the centre.
                        arcTo(2f, 2f, 102.7424f, false, true, 13.736f, 14.667f)
                        arcTo(5f, 5f, 108.93442f, false, true, 12.977f, 14.334f)
                        arcTo(8f, 8f, 118.11009f, false, true, 11.079f, 12.924f)
                        arcTo(8f, 8f, 134.9038f, false, true, 9.67f, 11.027f)
                        arcTo(5f, 5f, 151.55692f, false, true, 9.337f, 10.268f)
                        arcTo(2f, 2f, 160.45372f, false, true, 9.271f, 10.04f)
                        lineTo(9.298f, 10.004f)
                        curveTo(9.378f, 9.896f, 9.465f, 9.796f, 9.576f, 9.667f)
                        curveTo(9.646f, 9.585f, 9.726f, 9.492f, 9.821f, 9.377f)
                        curveTo(10.218f, 8.902f, 10.865f, 8.081f, 10.865f, 7.037f)
                        curveTo(10.865f, 6.13f, 10.458f, 5.257f, 10.021f, 4.595f)
                        curveTo(9.581f, 3.929f, 9.011f, 3.331f, 8.491f, 2.982f)
                        moveTo(13.876f, 14.788f)
                        lineTo(13.881f, 14.787f)
                        close()
                    }
                }.build()

                cachedIcon = newIcon
                return newIcon
            }
    }

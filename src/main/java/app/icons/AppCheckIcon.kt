/*
 * Builds a 24 by 24 black image of a rounded-square frame left open at its upper right, with a
 * check mark drawn in that opening. It serves the image through a ThemeProvider tagged with
 * ResourceIdsB.appCheck. The getter returns a new provider object on every read, but all of them
 * share the file-private cachedImage, so the path data runs only when typography finds the cache
 * empty. The frame and the check are separate closed subpaths that do not overlap, so the fill
 * type does not change what is painted.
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
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * File-private, and null until the first typography read.
 */
private var cachedImage: ImageVector? = null

val ThemeDefaults.AppCheck: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.appCheck

        override val typography: ImageVector
            get() {
                cachedImage?.let { return it }

                val image = ImageVector.Builder(
                    name = "AppCheck",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // fillAlpha is not passed here, so the path builder's default of fully opaque
                    // applies.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        pathFillType = DefaultFillType,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineWidth = 1.0f,
                        strokeLineMiter = 4.0f

                    ) {
                        // The frame is one outline 2 units thick. It starts on the inner top edge
                        // at (12, 5), runs counter-clockwise around the inside to (19, 13), and
                        // steps out to (21, 13). It then returns around the outside to (12, 3),
                        // and close() joins it back to the start.
                        moveTo(12.0f, 5.0f)
                        lineTo(10.4f, 5.0f)
                        // Each inner corner is a short run of cubics into a radius-3 arc and out
                        // again, blending into the straight edges. At the top-left corner, the
                        // edge leaves y 5 at x 10.4 and meets x 5 at y 10.4.
                        curveTo(9.264f, 5.0f, 8.471f, 5.0f, 7.854f, 5.05f)
                        curveTo(7.249f, 5.1f, 6.901f, 5.193f, 6.638f, 5.327f)
                        arcTo(3.0f, 3.0f, 242.98512f, false, false, 5.328f, 6.637f)
                        curveTo(5.193f, 6.901f, 5.1f, 7.249f, 5.051f, 7.854f)
                        curveTo(5.0f, 8.471f, 5.0f, 9.264f, 5.0f, 10.4f)
                        lineTo(5.0f, 13.6f)
                        curveTo(5.0f, 14.736f, 5.0f, 15.529f, 5.05f, 16.145f)
                        curveTo(5.1f, 16.751f, 5.193f, 17.099f, 5.327f, 17.362f)
                        arcTo(3.0f, 3.0f, 152.98512f, false, false, 6.637f, 18.672f)
                        curveTo(6.901f, 18.807f, 7.249f, 18.9f, 7.854f, 18.949f)
                        curveTo(8.471f, 18.999f, 9.264f, 19.0f, 10.4f, 19.0f)
                        lineTo(13.6f, 19.0f)
                        curveTo(14.736f, 19.0f, 15.529f, 19.0f, 16.145f, 18.95f)
                        curveTo(16.751f, 18.9f, 17.099f, 18.807f, 17.362f, 18.673f)
                        arcTo(3.0f, 3.0f, 62.98512f, false, false, 18.672f, 17.363f)
                        curveTo(18.807f, 17.099f, 18.9f, 16.751f, 18.949f, 16.145f)
                        curveTo(19.0f, 15.53f, 19.0f, 14.736f, 19.0f, 13.6f)
                        // This 2-unit cut at y 13, matched by the one at x 12 along the top, ends
                        // the frame. The upper-right quadrant is left free for the check.
                        lineTo(19.0f, 13.0f)
                        lineTo(21.0f, 13.0f)
                        lineTo(21.0f, 13.643f)
                        // The outer corners mirror the inner ones with radius-5 arcs, 2 units
                        // further out. For example, the bottom-right corner runs from (21, 13.643)
                        // around to (13.643, 21).
                        curveTo(21.0f, 14.726f, 21.0f, 15.601f, 20.942f, 16.309f)
                        curveTo(20.882f, 17.037f, 20.757f, 17.677f, 20.455f, 18.269f)
                        arcTo(5.0f, 5.0f, 26.983315f, false, true, 18.27f, 20.455f)
                        curveTo(17.677f, 20.757f, 17.037f, 20.883f, 16.309f, 20.942f)
                        curveTo(15.6f, 21.0f, 14.726f, 21.0f, 13.643f, 21.0f)
                        lineTo(10.357f, 21.0f)
                        curveTo(9.274f, 21.0f, 8.399f, 21.0f, 7.691f, 20.942f)
                        curveTo(6.963f, 20.882f, 6.323f, 20.757f, 5.731f, 20.455f)
                        arcTo(5.0f, 5.0f, 116.983315f, false, true, 3.545f, 18.27f)
                        curveTo(3.243f, 17.677f, 3.117f, 17.037f, 3.058f, 16.309f)
                        curveTo(3.0f, 15.6f, 3.0f, 14.726f, 3.0f, 13.643f)
                        lineTo(3.0f, 10.357f)
                        curveTo(3.0f, 9.274f, 3.0f, 8.399f, 3.058f, 7.691f)
                        curveTo(3.118f, 6.963f, 3.243f, 6.323f, 3.545f, 5.731f)
                        arcTo(5.0f, 5.0f, 206.96596f, false, true, 5.73f, 3.544f)
                        curveTo(6.323f, 3.242f, 6.963f, 3.116f, 7.691f, 3.057f)
                        curveTo(8.4f, 3.0f, 9.274f, 3.0f, 10.357f, 3.0f)
                        lineTo(12.0f, 3.0f)
                        close()
                        // The check starts at its upper-right end with a radius-1 round cap from
                        // (19.469, 5.293) to (20.883, 6.707). It runs down-left to its lowest
                        // point, which is rounded by a 0.44 arc near y 12.5. It then rises to a
                        // radius-1 cap at the short arm's end, near (12, 8.7). Finally, close()
                        // runs from the inner corner at (14.755, 10.007) back up the long arm's
                        // upper edge.
                        moveTo(19.469f, 5.293f)
                        arcTo(1.0f, 1.0f, 224.00426f, true, true, 20.883f, 6.707f)
                        lineTo(15.063f, 12.527f)
                        arcTo(0.44f, 0.44f, 45.39037f, false, true, 14.445f, 12.527f)
                        lineTo(11.293f, 9.374f)
                        arcTo(1.0f, 1.0f, 135.99574f, false, true, 12.707f, 7.96f)
                        lineTo(14.755f, 10.007f)
                        close()
                    }
                }.build()

                // Stored so that later reads skip the build.
                cachedImage = image
                return image
            }
    }

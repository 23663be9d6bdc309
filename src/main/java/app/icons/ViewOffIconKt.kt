/*
 * Supplies a ThemeProvider whose typography is a 24 by 24 filled vector made of three subpaths,
 * built once and then kept in the file-level viewOffVector. Every read of ThemeDefaults.ViewOff
 * creates a new anonymous provider, but all of them share that one cached ImageVector. The path
 * work therefore runs only on the first typography read, and every later read returns the same
 * instance. styleId simply forwards IconIds.viewOffIcon.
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
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

public val ThemeDefaults.ViewOff: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.viewOffIcon

        override val typography: ImageVector
            get() {
                // The cache is copied into a local because Kotlin cannot smart-cast a mutable
                // top-level var, and the local is what lets the getter return a non-null
                // ImageVector from a single read.
                var vector = viewOffVector
                if (vector == null) {
                    // Viewport and default size are both 24, so one path unit equals one dp at the
                    // default size; the point (16.416, 13.547), for example, lands 16.416dp from
                    // the left and 13.547dp from the top.
                    vector = ImageVector.Builder(
                        name = "ViewOff",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        // The fill is opaque black and stroke is null, so the width, cap, join and
                        // miter arguments draw nothing.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            stroke = null,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // The first subpath includes a diagonal bar; its two radius-1 arcs
                            // span the 2 units between (4.575, 2.454) and (3.162, 3.868), so the
                            // bar is 2 wide with half-circle ends, running to (20.132, 20.839).
                            moveTo(16.416f, 13.547f)
                            arcTo(4.107f, 4.107f, 0.0f, false, false, 12.309f, 9.44f)
                            curveTo(12.075f, 9.44f, 11.847f, 9.464f, 11.624f, 9.503f)
                            lineTo(10.394f, 8.273f)
                            arcTo(8.4f, 8.4f, 256.5588f, false, true, 12.309f, 8.043f)
                            curveTo(15.432f, 8.043f, 18.298f, 9.713f, 20.14f, 12.56f)
                            curveTo(20.44f, 13.023f, 21.042f, 13.21f, 21.529f, 12.951f)
                            curveTo(22.017f, 12.691f, 22.204f, 12.083f, 21.91f, 11.616f)
                            curveTo(19.704f, 8.108f, 16.178f, 6.043f, 12.309f, 6.043f)
                            curveTo(11.089f, 6.043f, 9.914f, 6.277f, 8.795f, 6.674f)
                            lineTo(4.575f, 2.454f)
                            arcTo(1.0f, 1.0f, 316.7998f, true, false, 3.162f, 3.868f)
                            lineTo(20.132f, 20.839f)
                            arcTo(1.0f, 1.0f, 135.99574f, true, false, 21.546f, 19.425f)
                            lineTo(16.353f, 14.232f)
                            // This ends back at the start point (16.416, 13.547) without close();
                            // filling treats the subpath as closed anyway.
                            curveTo(16.392f, 14.009f, 16.416f, 13.781f, 16.416f, 13.547f)

                            // A radius-4.107 arc about (12.308, 13.547) runs from its leftmost
                            // point to its bottom and is cut off by the straight edge from
                            // (14.729, 16.85) to (9.005, 11.127), which has slope 1 and so runs
                            // parallel to the bar.
                            moveTo(8.201f, 13.547f)
                            arcTo(4.107f, 4.107f, 180.0f, false, false, 12.308f, 17.654f)
                            arcTo(4.07f, 4.07f, 89.89274f, false, false, 14.729f, 16.85f)
                            lineTo(9.005f, 11.127f)
                            curveTo(8.505f, 11.807f, 8.201f, 12.638f, 8.201f, 13.547f)

                            // The left piece also stops short of the bar, along the slope-1 edge
                            // from (5.997, 8.119) to (7.425, 9.546); its last point, (3.088,
                            // 12.95), is 0.001 from its start, and the implicit close bridges that
                            // gap.
                            moveTo(3.089f, 12.95f)
                            curveTo(2.601f, 12.691f, 2.413f, 12.083f, 2.709f, 11.616f)
                            curveTo(3.608f, 10.196f, 4.73f, 9.025f, 5.997f, 8.119f)
                            lineTo(7.425f, 9.546f)
                            arcTo(10.4f, 10.4f, 236.0486f, false, false, 4.478f, 12.56f)
                            curveTo(4.178f, 13.023f, 3.576f, 13.21f, 3.088f, 12.95f)
                        }
                    }.build()
                    // The cache is assigned only after build() returns, so an exception while
                    // building leaves it null and the next read tries again.
                    viewOffVector = vector
                }
                return vector
            }
    }

// Built on first use and cached for later calls.
private var viewOffVector: ImageVector? = null

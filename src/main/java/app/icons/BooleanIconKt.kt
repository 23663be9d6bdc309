/*
 * Provides the ThemeProvider tied to IconIds.booleanIcon. It builds its 24 by 24 ImageVector
 * lazily on the first typography read and caches it in booleanVector for every later read and
 * every new provider instance. The path holds a solid circle at the lower left and a ring at the
 * upper right. The ring is an outer circle plus an inner one drawn in the opposite direction, so
 * that the NonZero fill leaves a hole.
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

public val ThemeDefaults.Boolean: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.booleanIcon

        override val typography: ImageVector
            get() {
                // The local copy is what allows the null check to smart-cast, since the top-level
                // var itself cannot be smart-cast.
                var vector = booleanVector
                if (vector == null) {
                    vector = ImageVector.Builder(
                        name = "Boolean",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            stroke = null,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // The endpoints (4.464, 12.465) and (11.536, 19.535) are 10 apart, a
                            // full diameter for radius 5, so these two arcs trace a whole circle
                            // centred near (8, 16).
                            moveTo(4.464f, 12.465f)
                            arcTo(5.0f, 5.0f, 224.7411f, true, true, 11.536f, 19.535f)
                            arcTo(5.0f, 5.0f, 45.242695f, false, true, 4.464f, 12.465f)

                            // This is the ring's outer circle, radius 5 around (16, 8); (16, 3) is
                            // its top, and the positive arcs run clockwise back to it.
                            moveTo(16.0f, 3.0f)
                            arcTo(5.0f, 5.0f, 269.99924f, true, true, 12.465f, 11.536f)
                            arcTo(5.003f, 5.003f, 135.0268f, false, true, 12.465f, 4.464f)
                            arcTo(4.99f, 4.99f, 224.95999f, false, true, 16.0f, 3.0f)

                            // This inner contour has a radius of about 3 around (16, 8) and leaves
                            // its top (16, 5) heading left, which is counter-clockwise, so its
                            // winding cancels the outer circle and its inside stays unpainted.
                            moveTo(16.0f, 5.0f)
                            curveTo(15.2f, 5.0f, 14.446f, 5.312f, 13.88f, 5.878f)
                            arcTo(2.99f, 2.99f, 225.16911f, false, false, 12.998f, 8.0f)
                            curveTo(12.998f, 8.801f, 13.311f, 9.555f, 13.878f, 10.121f)
                            curveTo(14.444f, 10.688f, 15.198f, 11.0f, 15.998f, 11.001f)
                            curveTo(16.799f, 11.001f, 17.554f, 10.688f, 18.12f, 10.121f)
                            curveTo(18.687f, 9.555f, 18.999f, 8.801f, 18.999f, 8.001f)
                            curveTo(18.999f, 7.199f, 18.687f, 6.445f, 18.119f, 5.878f)
                            arcTo(2.98f, 2.98f, 315.14084f, false, false, 16.0f, 5.0f)
                        }
                    }.build()
                    // The vector is stored after a successful build, so later reads skip the
                    // builder entirely.
                    booleanVector = vector
                }
                return vector
            }
    }

// Built on first use and cached for later calls.
private var booleanVector: ImageVector? = null

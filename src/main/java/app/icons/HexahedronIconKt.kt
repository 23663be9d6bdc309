/*
 * Supplies a ThemeProvider whose typography is a line drawing of a cube: a rounded hexagon outline
 * with three four-sided faces cut out of it, so only the bands between them are filled. The vector
 * is assembled on the first typography read. It is then kept in the file-level cache for every
 * later read and every provider the extension property creates.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Holds the built vector once it is created; null before that.
 */
private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.Hexahedron: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.hexahedron
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                return ImageVector.Builder(
                    name = "Hexahedron",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                // Filled with NonZero. The hexagon winds clockwise and each of the three face
                // subpaths winds the opposite way, so each face adds -1 to the hexagon's +1 and is
                // left empty. Reversing a face's point order would fill that face in.
                addPath(
                    pathData = PathData {
                        moveTo(11f, 2.577f)
                        arcTo(2f, 2f, 240f, false, true, 13f, 2.577f)
                        lineTo(20f, 6.619f)
                        arcTo(2f, 2f, 300f, false, true, 21f, 8.351f)
                        lineTo(21f, 16.434f)
                        // The radii are equal, so the rotation argument has no effect, and small
                        // values such as this one don't change the corner.
                        arcTo(2f, 2f, 0.0014555401f, false, true, 20f, 18.166f)
                        lineTo(13f, 22.207f)
                        arcTo(2f, 2f, 60f, false, true, 11f, 22.207f)
                        lineTo(4f, 18.167f)
                        arcTo(2f, 2f, 119.99999f, false, true, 3f, 16.434f)
                        lineTo(3f, 8.35f)
                        arcTo(2f, 2f, 180.00145f, false, true, 4f, 6.618f)
                        close()
                        // The left face has corners (4.89, 16.497), (11, 20.026), (11, 13.178) and
                        // (4.89, 9.663). Its 2-unit gap to the right face at x 13 forms the cube's
                        // middle vertical edge.
                        moveTo(4.89f, 16.497f)
                        lineTo(11f, 20.026f)
                        lineTo(11f, 13.178f)
                        lineTo(4.89f, 9.663f)
                        close()
                        moveTo(13f, 13.177f)
                        lineTo(13f, 20.025f)
                        lineTo(19.11f, 16.497f)
                        lineTo(19.11f, 9.664f)
                        close()
                        moveTo(5.696f, 7.82f)
                        lineTo(12f, 11.445f)
                        lineTo(18.304f, 7.821f)
                        lineTo(12f, 4.181f)
                        close()
                    },
                    fill = androidx.compose.ui.graphics.SolidColor(Color(0xff000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                )
                }.build().also { cachedIcon = it }
            }
    }

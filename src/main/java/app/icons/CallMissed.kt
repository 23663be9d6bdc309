/*
 * Exposes IconResources.callMissed through a ThemeProvider whose typography builds a single-path
 * vector once and caches it in this file. The path has two subpaths filled together under the
 * non-zero rule: a large shape in the lower left traced only with cubic curves, and a closed cross
 * centred on (17.75, 6.25) whose four arms end in round caps.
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
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

val ThemeDefaults.CallMissed: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = IconResources.callMissed

            override val typography: ImageVector
                get() {
                    // The cached vector wins; the builder runs only while the cache is still null.
                    cachedIcon?.let { return it }
                    val icon = ImageVector.Builder(
                        name = "CallMissed",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 1.0f,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // The curve chain runs out to (19.049, 19.804) and comes back along
                            // the other side, ending at (4.201, 4.955) beside the start. The
                            // moveTo below begins a new subpath, and the fill closes this one.
                            moveTo(4.2f, 4.955f)
                            curveTo(5.169f, 3.987f, 6.584f, 3.725f, 7.428f, 4.31f)
                            curveTo(8.202f, 4.826f, 9.365f, 6.283f, 9.365f, 7.537f)
                            curveTo(9.365f, 8.828f, 7.739f, 9.811f, 7.751f, 10.442f)
                            curveTo(7.763f, 11.074f, 8.458f, 12.718f, 9.872f, 14.132f)
                            curveTo(11.286f, 15.546f, 12.93f, 16.24f, 13.562f, 16.252f)
                            curveTo(14.193f, 16.265f, 15.176f, 14.64f, 16.467f, 14.64f)
                            curveTo(17.721f, 14.64f, 19.179f, 15.801f, 19.695f, 16.576f)
                            curveTo(20.281f, 17.42f, 20.017f, 18.836f, 19.049f, 19.804f)
                            curveTo(17.435f, 21.418f, 12.916f, 21.418f, 7.751f, 16.253f)
                            curveTo(2.586f, 11.088f, 2.586f, 6.569f, 4.201f, 4.955f)
                            moveTo(19.794f, 2.793f)
                            // Radius 1 over a chord of about 1.414 with isMoreThanHalf true sweeps
                            // 270 degrees, so each arm ends in a full round cap. The four cap arcs
                            // differ only in rotation angle, which has no effect with equal radii.
                            arcTo(
                                1.0f,
                                1.0f,
                                224.00426f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                21.208f,
                                4.207f
                            )
                            // Inner corners lie about 1.414 from the centre, at (19.164, 6.25),
                            // (17.75, 7.664), (16.336, 6.25) and (17.75, 4.836), where
                            // neighbouring arms meet.
                            lineTo(19.164f, 6.25f)
                            lineTo(21.207f, 8.293f)
                            arcTo(
                                1.0f,
                                1.0f,
                                314.00424f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                19.793f,
                                9.707f
                            )
                            lineTo(17.75f, 7.664f)
                            lineTo(15.707f, 9.707f)
                            arcTo(
                                1.0f,
                                1.0f,
                                44.004257f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                14.293f,
                                8.293f
                            )
                            lineTo(16.336f, 6.25f)
                            lineTo(14.293f, 4.207f)
                            arcTo(
                                1.0f,
                                1.0f,
                                134.00426f,
                                isMoreThanHalf = true,
                                isPositiveArc = true,
                                15.707f,
                                2.793f
                            )
                            lineTo(17.75f, 4.836f)
                            // Draws the last edge from (17.75, 4.836) back to the cap's start at
                            // (19.794, 2.793).
                            close()
                        }
                    }.build()
                    cachedIcon = icon
                    return icon
                }
        }

/*
 * Supplies a 24 by 24 vector through a ThemeDefaults extension that returns a new ThemeProvider on
 * every read, pairing IconResources.wifiPoor with the drawing. The vector is built on the first
 * read of typography and then held in a file-private cache, so all those provider objects hand out
 * one shared instance. It holds two filled paths: an opaque sector topped by an arc of radius
 * 4.98, and a translucent path of two bands, each bounded by an outer and an inner arc.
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

/**
 * Null until typography first runs, then the finished vector. Being private at top level it is
 * seen only in this file, so each icon file keeps a separate cache under the same name.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.WifiPoor: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = IconResources.wifiPoor

            override val typography: ImageVector
                get() {
                    // Once a vector exists the builder below is skipped; it runs only on a read
                    // that finds the cache null.
                    cachedIcon?.let { return it }
                    val icon = ImageVector.Builder(
                        name = "WifiPoor",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        // Opaque black with no stroke, so the stroke settings in this call have no
                        // visible effect.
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
                            moveTo(8.98f, 16.015f)
                            curveTo(8.738f, 16.198f, 8.73f, 16.549f, 8.94f, 16.769f)
                            lineTo(11.637f, 19.617f)
                            // Arguments follow SVG: two radii, a rotation in degrees, the
                            // large-arc and sweep flags, then the end point. Radius 0.5 over the
                            // 0.726 chord from x 11.637 to 12.363 rounds the sector's bottom tip.
                            // With equal radii the rotation does not change the shape, as for
                            // every arc in these icons.
                            arcTo(
                                0.5f,
                                0.5f,
                                136.5521f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                12.363f,
                                19.617f
                            )
                            lineTo(15.061f, 16.769f)
                            curveTo(15.269f, 16.549f, 15.261f, 16.199f, 15.02f, 16.015f)
                            // Top edge: radius 4.98 up to the apex (12, 15). The curve after it
                            // returns to (8.98, 16.015), the moveTo point, so the outline meets
                            // itself without close().
                            arcTo(
                                4.98f,
                                4.98f,
                                307.2328f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                12.0f,
                                15.0f
                            )
                            curveTo(10.866f, 15.0f, 9.82f, 15.378f, 8.98f, 16.015f)
                        }
                        // Fill colour alpha 0x4C is about 30 percent, matching strokeAlpha 0.3.
                        // fillAlpha stays 1, so the translucency comes from the colour alone.
                        path(
                            fill = SolidColor(Color(0x4C000000)),
                            fillAlpha = 1.0f,
                            stroke = null,
                            strokeAlpha = 0.3f,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            moveTo(16.44f, 14.588f)
                            arcTo(
                                0.53f,
                                0.53f,
                                130.06177f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                17.158f,
                                14.555f
                            )
                            lineTo(18.5f, 13.14f)
                            curveTo(18.71f, 12.92f, 18.7f, 12.57f, 18.47f, 12.373f)
                            // The outer edge is two radius 9.96 arcs meeting at the apex (12, 10).
                            // Radii 4.98, 9.96 and 14.94 are multiples of 4.98, and each apex y
                            // (15, 10, 5) plus its radius gives about 19.96, so the three arcs
                            // share roughly one centre.
                            arcTo(
                                9.96f,
                                9.96f,
                                310.38168f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                12.0f,
                                10.0f
                            )
                            arcTo(
                                9.96f,
                                9.96f,
                                270.0872f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                5.532f,
                                12.373f
                            )
                            arcTo(
                                0.527f,
                                0.527f,
                                229.05838f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                5.501f,
                                13.14f
                            )
                            lineTo(6.841f, 14.555f)
                            curveTo(7.031f, 14.755f, 7.347f, 14.763f, 7.561f, 14.588f)
                            // Inner edge, radius 6.97, swept with isPositiveArc true because it is
                            // walked back the other way. Its apex at y 13, under the outer apex at
                            // y 10, makes the band 3 units thick and leaves a 2 unit gap down to
                            // the sector at y 15.
                            arcTo(
                                6.97f,
                                6.97f,
                                230.54874f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                12.0f,
                                13.0f
                            )
                            curveTo(13.685f, 13.0f, 15.231f, 13.595f, 16.44f, 14.588f)
                            // Second band, built the same way: apexes at y 5 and y 8 make it 3
                            // units thick and leave a 2 unit gap above the first band. The
                            // previous curve ended on (16.44, 14.588), closing that outline.
                            moveTo(19.883f, 10.952f)
                            arcTo(
                                0.517f,
                                0.517f,
                                131.54495f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                20.597f,
                                10.925f
                            )
                            lineTo(21.938f, 9.51f)
                            curveTo(22.147f, 9.29f, 22.138f, 8.94f, 21.91f, 8.74f)
                            arcTo(
                                14.94f,
                                14.94f,
                                311.4387f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                12.0f,
                                5.0f
                            )
                            arcTo(
                                14.94f,
                                14.94f,
                                270.08603f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                2.09f,
                                8.74f
                            )
                            arcTo(
                                0.535f,
                                0.535f,
                                228.14545f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                2.062f,
                                9.51f
                            )
                            lineTo(3.403f, 10.925f)
                            curveTo(3.593f, 11.126f, 3.909f, 11.134f, 4.117f, 10.952f)
                            arcTo(
                                11.95f,
                                11.95f,
                                228.84825f,
                                isMoreThanHalf = false,
                                isPositiveArc = true,
                                12.0f,
                                8.0f
                            )
                            curveTo(15.017f, 8.0f, 17.774f, 9.114f, 19.883f, 10.952f)
                        }
                    }.build()
                    // Fills the cache before returning, so later reads take the early exit.
                    cachedIcon = icon
                    return icon
                }
        }

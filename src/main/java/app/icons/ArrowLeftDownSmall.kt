/*
 * Provides a ThemeProvider pairing IconResources.arrowLeftDownSmall with a one-path 24 by 24
 * vector that typography builds on first use and then serves from this file's cache. The path is a
 * single outline 2 units wide: a diagonal shaft from the upper right into the inside corner of an
 * L whose arms run up and to the right, with rounded tips and a rounded outer corner.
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
 * File-private holder for the built vector; null until the first typography read.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.ArrowLeftDownSmall: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = IconResources.arrowLeftDownSmall

            override val typography: ImageVector
                get() {
                    cachedIcon?.let { return it }
                    val icon = ImageVector.Builder(
                        name = "ArrowLeftDownSmall",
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
                            moveTo(16.95f, 7.05f)
                            // Radius 1 over a chord of about 1.414, the square root of 2, turns 90
                            // degrees with the small-arc flag and rounds the shaft's upper end.
                            arcTo(
                                1.0f,
                                1.0f,
                                314.99136f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                15.536f,
                                7.05f
                            )
                            lineTo(8.757f, 13.83f)
                            lineTo(8.757f, 8.465f)
                            // Chord 2 equals the diameter, so this is a half circle capping the
                            // vertical arm, which spans x 6.757 to 8.757.
                            arcTo(
                                1.0f,
                                1.0f,
                                0.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                6.757f,
                                8.465f
                            )
                            lineTo(6.757f, 16.243f)
                            arcTo(
                                1.0f,
                                1.0f,
                                180.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                7.757f,
                                17.243f
                            )
                            lineTo(15.536f, 17.243f)
                            arcTo(
                                1.0f,
                                1.0f,
                                90.0f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                15.536f,
                                15.243f
                            )
                            lineTo(10.172f, 15.243f)
                            // Other side of the shaft. Measured across the 45 degree direction it
                            // lies 2 units from the line to (8.757, 13.83), matching the arms'
                            // width.
                            lineTo(16.95f, 8.465f)
                            // Ends exactly on the moveTo point, so the outline closes by its
                            // coordinates without close().
                            arcTo(
                                1.0f,
                                1.0f,
                                45.03187f,
                                isMoreThanHalf = false,
                                isPositiveArc = false,
                                16.95f,
                                7.05f
                            )
                        }
                    }.build()
                    cachedIcon = icon
                    return icon
                }
        }

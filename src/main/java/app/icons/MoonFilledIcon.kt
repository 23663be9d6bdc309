/*
 * Draws a filled crescent as one contour and serves it through a ThemeProvider. getTypography
 * builds it only while the file-private cachedImageVector is empty, stores it, and afterwards
 * returns the stored instance; getStyleId returns the id captured at construction.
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
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedImageVector: ImageVector? = null

fun ThemeDefaults.getMoonFilledIcon(): ThemeProvider =
    object : ThemeProvider {

        private val moonFilledIconId = IconResources.moonFilled

        override val styleId: Int get() = moonFilledIconId

        override val typography: ImageVector get() {
            val existing = cachedImageVector
            if (existing != null) return existing
            val targetImageVector = ImageVector.Builder(
                "MoonFilled",
                24.dp,
                24.dp,
                24f,
                24f,
            ).run {
                // Stroke is null and only the fill draws. With no hole to cut, the fill rule has
                // no effect here.
                path(
                    stroke = null,
                    fill = SolidColor(Color(4278190080)),
                    strokeLineWidth = 1f,
                    pathFillType = DefaultFillType,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                ) {

                    // The contour starts at the lower right of the rim. The short cubic and the
                    // radius-9 arc to (8.3,4.69) trace the concave inner edge, and the next cubic
                    // turns back out to the rim at (6.963,3.358).
                    moveTo(20.640f, 17.037f)

                    curveTo(
                        21.098f,
                        16.255f,
                        20.186f,
                        15.469f,
                        19.310f,
                        15.701f,
                    )

                    arcTo(
                        9f,
                        9f,
                        75.11229f,
                        false,
                        true,
                        8.3f,
                        4.69f,
                    )

                    curveTo(
                        8.531f,
                        3.813f,
                        7.745f,
                        2.901f,
                        6.963f,
                        3.358f,
                    )

                    // A radius-10 arc runs round the upper left to (2,12). A cubic quarter circle
                    // then reaches (12,22); its control points sit 5.523 from the ends, which is
                    // 0.5523 times the radius 10, the usual cubic circle factor.
                    arcTo(
                        10f,
                        10f,
                        239.75491f,
                        false,
                        false,
                        2f,
                        12f,
                    )

                    curveTo(
                        2f,
                        17.523f,
                        6.477f,
                        22f,
                        12f,
                        22f,
                    )

                    // The last radius-10 arc ends exactly on the start point, so the contour
                    // closes without close().
                    arcTo(
                        10f,
                        10f,
                        90.00695f,
                        false,
                        false,
                        20.640f,
                        17.037f,
                    )
                }

                build()
            }

            cachedImageVector = targetImageVector
            return targetImageVector
        }
    }

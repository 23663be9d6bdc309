/*
 * Draws a filled hexagon with a Y-shaped cut-out and serves it through a ThemeProvider.
 * getTypography builds the vector once into the file-private cachedImageVector and then returns
 * that stored instance; getStyleId returns the id captured at construction. Both contours share
 * one path, so the cut-out comes from opposite winding under the default non-zero fill rule.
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

fun ThemeDefaults.getHexahedronFilledIcon(): ThemeProvider =
    object : ThemeProvider {

        private val hexahedronFilledIconId = IconResources.hexahedronFilled

        override val styleId: Int get() = hexahedronFilledIconId

        override val typography: ImageVector get() {
            val existing = cachedImageVector
            if (existing != null) return existing
            val targetImageVector = ImageVector.Builder(
                "HexahedronFilled",
                24.dp,
                24.dp,
                24f,
                24f,
            ).run {
                // Stroke is null, so the width, cap and join settings do not affect what is drawn.
                path(
                    stroke = null,
                    fill = SolidColor(Color(4278190080)),
                    strokeLineWidth = 1f,
                    pathFillType = DefaultFillType,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                ) {

                    // The outer hexagon runs clockwise on screen, with each corner rounded by a
                    // radius-2 arc; the top corner spans (11,2.577) to (13,2.577). The slanted
                    // edges rise 0.5774 per unit across: (13,2.577) to (20,6.619) is 4.042 over 7,
                    // the tangent of 30 degrees. All the arcs are circular, so their rotation
                    // arguments change nothing.
                    moveTo(11f, 2.577f)

                    arcTo(2f, 2f, 240f, false, true, 13f, 2.577f)

                    lineTo(20f, 6.619f)

                    arcTo(
                        2f,
                        2f,
                        300f,
                        false,
                        true,
                        21f,
                        8.351f,
                    )

                    lineTo(21f, 16.434f)

                    arcTo(
                        2f,
                        2f,
                        0.0014555401f,
                        false,
                        true,
                        20f,
                        18.166f,
                    )

                    lineTo(13f, 22.207f)

                    arcTo(
                        2f,
                        2f,
                        60f,
                        false,
                        true,
                        11f,
                        22.207f,
                    )

                    lineTo(4f, 18.167f)

                    arcTo(
                        2f,
                        2f,
                        119.99999f,
                        false,
                        true,
                        3f,
                        16.434f,
                    )

                    lineTo(3f, 8.35f)

                    arcTo(
                        2f,
                        2f,
                        180.00145f,
                        false,
                        true,
                        4f,
                        6.618f,
                    )

                    close()

                    // The Y runs counter-clockwise on screen, so it cancels the hexagon and shows
                    // as empty. Its left arm, stem and right arm are each 2 units wide with
                    // radius-1 rounded ends. The stem spans x 11 to 13 from y 13.765 down to 19,
                    // where a half circle joins its sides, since that 2-unit gap equals the
                    // diameter.
                    moveTo(6.455f, 8.306f)

                    arcTo(
                        1f,
                        1f,
                        297.81406f,
                        false,
                        false,
                        5.469f,
                        10.045f,
                    )

                    // The radius-1 arcs on either side of the stem round the corners where the
                    // arms meet it. The arc from (12.492,11.17) to (11.506,11.17) rounds the fork,
                    // and close() then returns to the left arm's start.
                    lineTo(10.493f, 12.895f)

                    arcTo(
                        1f,
                        1f,
                        299.53796f,
                        false,
                        true,
                        11f,
                        13.765f,
                    )

                    lineTo(11f, 19f)

                    arcTo(
                        1f,
                        1f,
                        180f,
                        false,
                        false,
                        13f,
                        19f,
                    )

                    lineTo(13f, 13.764f)

                    arcTo(
                        1f,
                        1f,
                        180.00168f,
                        false,
                        true,
                        13.507f,
                        12.894f,
                    )

                    lineTo(18.525f, 10.049f)

                    arcTo(
                        1f,
                        1f,
                        60.05204f,
                        false,
                        false,
                        17.539f,
                        8.309f,
                    )

                    lineTo(12.492f, 11.17f)

                    arcTo(
                        1f,
                        1f,
                        60.462048f,
                        false,
                        true,
                        11.506f,
                        11.17f,
                    )

                    close()
                }

                build()
            }

            cachedImageVector = targetImageVector
            return targetImageVector
        }
    }

/*
 * Draws a filled circle with a plus-shaped cut-out and serves it through a ThemeProvider. The
 * first getTypography call while the file-private cachedImageVector is empty builds and stores the
 * vector, and later calls return that instance. getStyleId returns the id captured at
 * construction.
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

fun ThemeDefaults.getPlusCircleFilledIcon(): ThemeProvider =
    object : ThemeProvider {

        private val plusCircleFilledIconId = IconResources.plusCircleFilled

        override val styleId: Int get() = plusCircleFilledIconId

        override val typography: ImageVector get() {
            val existing = cachedImageVector
            if (existing != null) return existing
            val targetImageVector = ImageVector.Builder(
                "PlusCircleFilled",
                24.dp,
                24.dp,
                24f,
                24f,
            ).run {
                path(
                    stroke = null,
                    fill = SolidColor(Color(4278190080)),
                    strokeLineWidth = 1f,
                    pathFillType = DefaultFillType,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                ) {

                    // A circle of radius 10 centred at (12,12) is built from four cubics,
                    // clockwise on screen. Each control point sits 5.5 from its end, 0.55 times
                    // the radius, close to the cubic circle factor.
                    moveTo(12f, 2f)

                    curveTo(17.5f, 2f, 22f, 6.5f, 22f, 12f)

                    curveTo(22f, 17.5f, 17.5f, 22f, 12f, 22f)

                    curveTo(6.5f, 22f, 2f, 17.5f, 2f, 12f)

                    curveTo(2f, 6.5f, 6.5f, 2f, 12f, 2f)

                    // The plus runs counter-clockwise, so the non-zero fill leaves it empty. Its
                    // arms are 2 units wide, reach 5 units from the centre and end in radius-1
                    // caps. The large-arc flag on the left cap changes nothing, because its 2-unit
                    // gap equals the diameter. The last arc lands on (12,7), closing the contour.
                    moveTo(12f, 7f)

                    arcTo(1f, 1f, 270f, false, false, 11f, 8f)

                    lineTo(11f, 11f)

                    lineTo(8f, 11f)

                    arcTo(1f, 1f, 270f, true, false, 8f, 13f)

                    lineTo(11f, 13f)

                    lineTo(11f, 16f)

                    arcTo(1f, 1f, 180f, false, false, 13f, 16f)

                    lineTo(13f, 13f)

                    lineTo(16f, 13f)

                    arcTo(1f, 1f, 90f, false, false, 16f, 11f)

                    lineTo(13f, 11f)

                    lineTo(13f, 8f)

                    arcTo(1f, 1f, 0f, false, false, 12f, 7f)
                }

                build()
            }

            cachedImageVector = targetImageVector
            return targetImageVector
        }
    }

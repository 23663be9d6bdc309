/*
 * Draws a filled dot and serves it through a ThemeProvider. getTypography builds the vector once
 * into the file-private cachedImageVector and returns that instance on later calls; getStyleId
 * returns the id read at construction.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedImageVector: ImageVector? = null

fun ThemeDefaults.getDotIcon(): ThemeProvider =
    object : ThemeProvider {

        private val dotIconId = IconResources.dot

        override val styleId: Int get() = dotIconId

        override val typography: ImageVector get() {
            val existing = cachedImageVector
            if (existing != null) return existing
            val targetImageVector = ImageVector.Builder(
                "Dot",
                24.dp,
                24.dp,
                24f,
                24f,
            ).run {
                // No stroke argument is given, so path uses its default and only the fill draws.
                // With one non-crossing contour, even-odd fills exactly as non-zero would.
                path(
                    fill = SolidColor(Color(4278190080)),
                    strokeLineWidth = 1f,
                    pathFillType = PathFillType.EvenOdd,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                ) {

                    // This is a circle of radius 5 centred at (12,12), drawn as arcs from (17,12)
                    // to (7,12) and back. The 10-unit gap equals the diameter, so each arc is a
                    // half circle.
                    moveTo(17f, 12f)

                    arcTo(5f, 5f, 0f, true, true, 7f, 12f)

                    arcTo(5f, 5f, 180f, false, true, 17f, 12f)
                }

                build()
            }

            cachedImageVector = targetImageVector
            return targetImageVector
        }
    }

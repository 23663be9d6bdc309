/*
 * Draws a slanted stroke between two angle brackets as one filled black vector on a 24-unit grid,
 * provided through a ThemeProvider. The first getTypography call builds the ImageVector and stores
 * it in the file-private cachedIcon. Every later call returns that vector without rebuilding.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

val ThemeDefaults.codeIcon: ThemeProvider
get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.code
    override val typography: ImageVector get() =
        cachedIcon ?: ImageVector.Builder(
            name = "Code",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                // This is a slanted bar with round ends. The chord from (9.919, 19.394) to (8.081,
                // 18.606) measures about 2.0, the diameter of the radius-1 arc. The arc is
                // therefore a semicircle, and the large-arc flag has almost no effect.
                moveTo(15.394f, 4.08f)
                arcTo(1.0f, 1.0f, 293.18933f, isMoreThanHalf = false, isPositiveArc = true, 15.919f, 5.394f)
                lineTo(9.919f, 19.394f)
                arcTo(1.0f, 1.0f, 22.389748f, isMoreThanHalf = true, isPositiveArc = true, 8.081f, 18.606f)
                lineTo(14.081f, 4.606f)
                // The subpath ends at y 4.081, 0.001 from its start, with no close(). Filling
                // closes every subpath implicitly, so a straight edge bridges the gap.
                arcTo(1.0f, 1.0f, 203.21193f, isMoreThanHalf = false, isPositiveArc = true, 15.394f, 4.081f)
                // This is the left bracket, with its rounded tip near x 2.8 at y 9 and arms ending
                // at (8.207, 4.293) and (8.207, 12.293).
                moveTo(8.207f, 4.293f)
                arcTo(1.0f, 1.0f, 315.00864f, isMoreThanHalf = false, isPositiveArc = true, 8.207f, 5.707f)
                lineTo(4.914f, 9.0f)
                lineTo(8.207f, 12.293f)
                arcTo(1.0f, 1.0f, 314.00424f, isMoreThanHalf = true, isPositiveArc = true, 6.793f, 13.707f)
                lineTo(2.793f, 9.707f)
                arcTo(1.0f, 1.0f, 135.00865f, isMoreThanHalf = false, isPositiveArc = true, 2.793f, 8.293f)
                lineTo(6.793f, 4.293f)
                arcTo(1.0f, 1.0f, 225.00865f, isMoreThanHalf = false, isPositiveArc = true, 8.207f, 4.293f)
                // The right bracket mirrors the left one about x = 12 and sits 6 units lower. Its
                // tip is at x 21.207, y 15, and its arms start at x 15.793, which is 24 - 8.207.
                moveTo(17.207f, 10.293f)
                arcTo(1.0f, 1.0f, 315.99576f, isMoreThanHalf = true, isPositiveArc = false, 15.793f, 11.707f)
                lineTo(19.086f, 15.0f)
                lineTo(15.793f, 18.293f)
                arcTo(1.0f, 1.0f, 224.00426f, isMoreThanHalf = false, isPositiveArc = false, 17.207f, 19.707f)
                lineTo(21.207f, 15.707f)
                arcTo(1.0f, 1.0f, 44.99135f, isMoreThanHalf = false, isPositiveArc = false, 21.207f, 14.293f)
                close()
            }
        }.build().also { cachedIcon = it }
}

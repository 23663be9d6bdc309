/*
 * Draws a tag-shaped outline with a round dot, crossed by a diagonal strike, as one filled black
 * path on a 24-unit viewport. The ThemeProvider's getTypography builds the vector only when this
 * file's cachedIcon is still null and then stores it. Later calls, even on providers newly created
 * by the property getter, return that same instance.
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

val ThemeDefaults.untagIcon: ThemeProvider
get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.untag
    // The Elvis operator returns the cached vector when it is set. Otherwise the builder runs, and
    // also stores the result before returning it.
    override val typography: ImageVector get() =
        cachedIcon ?: ImageVector.Builder(
            name = "Untag",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                // This is the lower-left piece of the outline. Its end pairs, such as (7.242,
                // 9.656) and (14.313, 16.728), lie about 1.41 units from the strike's centre line
                // y = x + 0.414. That is just past the strike's 1-unit half-width, which leaves a
                // thin gap on each side.
                moveTo(7.242f, 9.656f)
                lineTo(5.0f, 11.9f)
                arcTo(2.0f, 2.0f, 225.01161f, isMoreThanHalf = false, isPositiveArc = false, 5.0f, 14.729f)
                lineTo(9.243f, 18.972f)
                arcTo(2.0f, 2.0f, 134.99135f, isMoreThanHalf = false, isPositiveArc = false, 12.071f, 18.972f)
                lineTo(14.313f, 16.728f)
                lineTo(15.727f, 18.143f)
                lineTo(13.485f, 20.386f)
                arcTo(4.0f, 4.0f, 44.998524f, isMoreThanHalf = false, isPositiveArc = true, 7.828f, 20.386f)
                lineTo(3.586f, 16.144f)
                arcTo(4.0f, 4.0f, 134.98839f, isMoreThanHalf = false, isPositiveArc = true, 3.586f, 10.486f)
                lineTo(5.828f, 8.243f)
                close()
                // This is the outer contour of the upper-right body, with the strike from (3.5,
                // 3.914) to (20.086, 20.5) folded into it. It is wound clockwise on screen.
                moveTo(19.971f, 2.0f)
                arcTo(2.0f, 2.0f, 270.0f, isMoreThanHalf = false, isPositiveArc = true, 21.971f, 4.0f)
                lineTo(21.971f, 11.071f)
                arcTo(2.0f, 2.0f, 0.012236605f, isMoreThanHalf = false, isPositiveArc = true, 21.385f, 12.485f)
                lineTo(18.141f, 15.727f)
                lineTo(21.5f, 19.086f)
                arcTo(1.0f, 1.0f, 315.99576f, isMoreThanHalf = false, isPositiveArc = true, 20.086f, 20.5f)
                lineTo(3.5f, 3.914f)
                arcTo(1.0f, 1.0f, 135.99574f, isMoreThanHalf = false, isPositiveArc = true, 4.914f, 2.5f)
                lineTo(8.242f, 5.828f)
                lineTo(11.485f, 2.586f)
                arcTo(2.0f, 2.0f, 224.99135f, isMoreThanHalf = false, isPositiveArc = true, 12.9f, 2.0f)
                close()
                // This is the inner edge of the body, wound counterclockwise, against the outer
                // contour. Nonzero filling, the path default, therefore leaves it empty.
                moveTo(9.656f, 7.242f)
                lineTo(16.727f, 14.313f)
                lineTo(19.971f, 11.071f)
                lineTo(19.971f, 4.0f)
                lineTo(12.899f, 4.0f)
                close()
                moveTo(16.486f, 5.485f)
                // A radius of 1.999 is slightly under half of the 4-unit chord, so arc rules scale
                // it up to fit. The two half arcs then meet as one circle centred at (16.486,
                // 7.485).
                arcTo(1.999f, 1.999f, 270.0f, isMoreThanHalf = true, isPositiveArc = true, 16.486f, 9.485f)
                // This circle is wound clockwise inside the empty region, where the winding sums
                // to +1 - 1 + 1 = 1, so it draws as a solid dot.
                arcTo(2.0f, 2.0f, 90.0f, isMoreThanHalf = true, isPositiveArc = true, 16.486f, 5.485f)
            }
        }.build().also { cachedIcon = it }
}

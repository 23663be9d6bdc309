/*
 * Builds a ring with a diagonal bar, a radius-7 disc with two radius-5 half discs removed, as one
 * filled black vector. It is handed out through a ThemeProvider whose getTypography builds it once
 * and then returns this file's cached ImageVector.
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

val ThemeDefaults.blockSmallIcon: ThemeProvider
get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.blockSmall
    override val typography: ImageVector get() =
        cachedIcon ?: ImageVector.Builder(
            name = "BlockSmall",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                moveTo(12.0f, 5.0f)
                // Two arcs of radius 7 that meet at (12, 5) and (12, 19) form a full circle. A
                // single arc cannot do this, because its start and end would coincide.
                arcTo(7.0f, 7.0f, 270.0f, isMoreThanHalf = true, isPositiveArc = true, 12.0f, 19.0f)
                arcTo(7.0f, 7.0f, 90.0f, isMoreThanHalf = false, isPositiveArc = true, 12.0f, 5.0f)
                // This half disc and the next are wound counterclockwise, against the clockwise
                // circle, so they become holes. Their straight edges lie on x + y = 25.412 and
                // 22.585, which leaves a bar 2.827 / √2 ≈ 2 units wide.
                moveTo(9.242f, 16.17f)
                arcTo(5.0f, 5.0f, 123.49537f, isMoreThanHalf = false, isPositiveArc = false, 16.171f, 9.241f)
                close()
                moveTo(12.0f, 7.0f)
                arcTo(5.0f, 5.0f, 270.00912f, isMoreThanHalf = false, isPositiveArc = false, 7.828f, 14.757f)
                lineTo(14.757f, 7.828f)
                arcTo(4.98f, 4.98f, 303.51578f, isMoreThanHalf = false, isPositiveArc = false, 12.0f, 7.0f)
            }
        }.build().also { cachedIcon = it }
}

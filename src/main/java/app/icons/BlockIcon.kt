/*
 * Draws a ring crossed by a diagonal bar as one filled 24 by 24 vector, exposed through a
 * ThemeProvider extension. The vector is built on the first getTypography call and then served
 * from this file's cache.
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

val ThemeDefaults.blockIcon: ThemeProvider
get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.block
    override val typography: ImageVector get() =
        cachedIcon ?: ImageVector.Builder(
            name = "Block",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f, strokeLineMiter = 4.0f) {
                moveTo(12.0f, 2.0f)
                // Four cubic quarters approximate a radius-10 circle around (12, 12). The control
                // offset of 5.523 is 10 × 0.5523, the usual quarter-circle factor.
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                // This subpath and the next are half discs of radius about 8.04, wound against the
                // outer circle, so they cut holes. What remains is a ring about 1.96 units wide
                // and a bar between x + y = 22.613 and 25.386, which is also about 1.96 units
                // wide.
                moveTo(7.053f, 18.333f)
                arcTo(8.0f, 8.0f, 128.11723f, isMoreThanHalf = false, isPositiveArc = false, 12.0f, 20.039f)
                curveTo(16.44f, 20.039f, 20.04f, 16.439f, 20.04f, 12.0f)
                arcTo(8.0f, 8.0f, 0.05405151f, isMoreThanHalf = false, isPositiveArc = false, 18.333f, 7.053f)
                close()
                moveTo(12.0f, 3.961f)
                arcTo(8.039f, 8.039f, 269.98135f, isMoreThanHalf = false, isPositiveArc = false, 5.666f, 16.947f)
                lineTo(16.947f, 5.666f)
                arcTo(8.0f, 8.0f, 308.10565f, isMoreThanHalf = false, isPositiveArc = false, 12.0f, 3.961f)
            }
        }.build().also { cachedIcon = it }
}

/*
 * Supplies ThemeDefaults.CheckCircle, a ThemeProvider that pairs ResourceIds.checkCircle with a 24
 * by 24 dp vector. A fresh provider is created on every read, while the built ImageVector is
 * cached in the file-private icon field and shared by all of them. The single black path draws a
 * ring with a check mark inside it.
 */
package app.icons

import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * File-scoped cache, null until the first typography read fills it.
 */
private var icon: ImageVector? = null

val ThemeDefaults.CheckCircle: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = ResourceIds.checkCircle

            override val typography: ImageVector
                get() {
                    icon?.let { return it }

                    return ImageVector.Builder(
                        name = "CheckCircle",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 1f,
                            strokeLineCap = DefaultStrokeLineCap,
                            strokeLineJoin = DefaultStrokeLineJoin,
                            pathFillType = DefaultFillType,
                        ) {
                            moveTo(12f, 2f)
                            // Outer circle with centre 12,12 and radius 10, traced clockwise as
                            // four cubic quarter curves whose control points sit 5.523 units from
                            // each end.
                            curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                            curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                            curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                            curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                            // Inner circle of radius 8, traced counter to the outer one (top to
                            // left first). Under the default non-zero fill the two windings
                            // cancel, so only the band between radius 8 and 10 fills.
                            moveTo(12f, 4f)
                            arcTo(8f, 8f, 270f, isMoreThanHalf = false, isPositiveArc = false, 4f, 12f)
                            arcTo(8f, 8f, 180f, isMoreThanHalf = true, isPositiveArc = false, 12f, 4f)
                            // Check mark as one closed outline with rounded ends. It runs down the
                            // long arm to about 10.4,16, up the short arm on the left, and back
                            // through the inner corner at 10.404,13.898.
                            moveTo(15.852f, 8.778f)
                            arcTo(1f, 1f, 228.35027f, isMoreThanHalf = false, isPositiveArc = true, 17.221f, 10.235f)
                            lineTo(11.101f, 15.988f)
                            arcTo(1.03f, 1.03f, 46.86134f, isMoreThanHalf = false, isPositiveArc = true, 9.684f, 15.98f)
                            lineTo(6.698f, 13.113f)
                            arcTo(1f, 1f, 133.86559f, isMoreThanHalf = false, isPositiveArc = true, 8.084f, 11.671f)
                            lineTo(10.404f, 13.898f)
                            close()
                        }
                    }.build().also {
                        icon = it
                    }
                }
        }

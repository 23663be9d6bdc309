/*
 * Builds a 24-by-24 downward chevron as a Compose vector and exposes it through a ThemeProvider
 * tagged ResourceIds.chevronSmallDown. The vector is built on the first typography read; later
 * reads return the cached copy.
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
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * Every provider returned here shares one cachedIcon, because a top-level private declaration is
 * visible only in its own file; other icon files hold separate caches under the same name.
 */
public fun ThemeDefaults.createChevronSmallDownIcon(): ThemeProvider = object : ThemeProvider {
    override val styleId: Int = ResourceIds.chevronSmallDown

    override val typography: ImageVector
        get() {
            cachedIcon?.let { return it }

            return ImageVector.Builder(
                name = "ChevronSmallDown",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.NonZero,
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                ) {
                    // A single closed outline of a V. The outer edge drops from (17.207, 9.793) to
                    // the tip near (12, 15.707) and climbs back, while the inner edge meets at
                    // (12, 13.586). That makes the shape about 2.1 units thick at the tip.
                    moveTo(17.207f, 9.793f)
                    // Radius-1 arcs round the arm ends and the tip; with equal radii the rotation
                    // argument has no effect.
                    arcTo(1.0f, 1.0f, 315.00864f, false, true, 17.207f, 11.207f)
                    lineTo(12.707f, 15.707f)
                    arcTo(1.0f, 1.0f, 45.00865f, false, true, 11.293f, 15.707f)
                    lineTo(6.793f, 11.207f)
                    arcTo(1.0f, 1.0f, 135.99574f, false, true, 8.207f, 9.793f)
                    lineTo(12.0f, 13.586f)
                    lineTo(15.793f, 9.793f)
                    arcTo(1.0f, 1.0f, 225.00865f, false, true, 17.207f, 9.793f)
                }
            }.build()
                .also { cachedIcon = it }
        }
}

/*
 * Describes a 24 by 24 outlined five-point star as one Compose path and exposes it, with
 * ResourceIds.star, through a ThemeProvider extension on ThemeDefaults. typography builds the
 * vector once and keeps it in the file-private cachedIcon. The outline comes from two nested star
 * contours filled with the even-odd rule, so only the band between them is painted.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ThemeDefaults.Star: ThemeProvider get() =
    object : ThemeProvider {
        override val styleId: Int = ResourceIds.star
        override val typography: ImageVector get() {
            return cachedIcon ?: ImageVector.Builder(
            name = "Star", defaultWidth = Dp(24.0f), defaultHeight = Dp(24.0f),
            viewportWidth = 24.0F, viewportHeight = 24.0F,
        ).apply {
            // Even-odd filling makes the inner star a hole whatever its winding, so the two
            // contours need not run in opposite directions.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 1.0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer star, starting at the inner corner between the two lower points at
                // (12.002, 18.438); each of the five tips is rounded with a cubic curve.
                moveTo(12.002F, 18.438F)
                lineTo(15.743F, 21.156F)
                curveTo(17.529F, 22.453F, 19.931F, 20.708F, 19.248F, 18.609F)
                lineTo(17.82F, 14.211F)
                lineTo(21.56F, 11.493F)
                curveTo(23.345F, 10.195F, 22.429F, 7.373F, 20.222F, 7.373F)
                lineTo(15.597F, 7.372F)
                lineTo(14.168F, 2.974F)
                curveTo(13.488F, 0.875F, 10.517F, 0.875F, 9.836F, 2.975F)
                lineTo(8.406F, 7.372F)
                lineTo(3.782F, 7.372F)
                curveTo(1.575F, 7.372F, 0.659F, 10.195F, 2.442F, 11.492F)
                lineTo(6.184F, 14.211F)
                lineTo(4.756F, 18.61F)
                curveTo(4.073F, 20.708F, 6.476F, 22.453F, 8.261F, 21.156F)
                close()
                // Inner star: its matching bottom corner sits at (12.002, 15.966), 2.472 units
                // above the outer one. Its tips are rounded by radius 0.277 arcs, except the right
                // tip, which uses a short curve. close() returns from (16.92, 19.537) to the start
                // at (12.59, 16.393).
                moveTo(12.59F, 16.393F)
                lineTo(12.002F, 15.966F)
                lineTo(7.085F, 19.538F)
                arcTo(0.277F, 0.277F, 53.717106F, isMoreThanHalf = false,
                    isPositiveArc = true, 6.658F, 19.228F
                )
                lineTo(8.311F, 14.138F)
                lineTo(8.535F, 13.447F)
                lineTo(3.62F, 9.875F)
                arcTo(0.277F, 0.277F, 125.67993F, isMoreThanHalf = false,
                    isPositiveArc = true, 3.783F, 9.373F
                )
                lineTo(9.134F, 9.372F)
                lineTo(9.86F, 9.372F)
                lineTo(11.739F, 3.592F)
                arcTo(0.277F, 0.277F, 197.62312F, isMoreThanHalf = false,
                    isPositiveArc = true, 12.267F, 3.592F
                )
                lineTo(13.921F, 8.681F)
                lineTo(14.146F, 9.371F)
                lineTo(20.223F, 9.373F)
                curveTo(20.493F, 9.373F, 20.603F, 9.716F, 20.386F, 9.875F)
                lineTo(16.057F, 13.02F)
                lineTo(15.469F, 13.447F)
                lineTo(17.347F, 19.227F)
                arcTo(0.277F, 0.277F, 341.75815F, isMoreThanHalf = false,
                    isPositiveArc = true, 16.92F, 19.537F
                )
                close()
            }
        }.build().also { cachedIcon = it }
        }
    }

/*
 * Exposes the Type ThemeProvider on ThemeDefaults with IconIds.type and a 24 by 24 vector of three
 * rings: two side by side below and one centered above. Each ring is an outer circle plus an inner
 * circle wound the other way. The built vector is kept in the file-private cachedIcon after the
 * first typography read.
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
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.Type: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.type

        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "Type",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).path(fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Each circle is two half arcs between points 8 apart, twice the radius 4, so
                    // this draws a full circle around (7, 16).
                    moveTo(7.0f, 12.0f)
                    arcTo(4.0f, 4.0f, 270.0f, true, true, 7.0f, 20.0f)
                    arcTo(4.0f, 4.0f, 90.0f, false, true, 7.0f, 12.0f)
                    // The second outer circle sits at (17, 16). Its x range of 13 to 21 stays
                    // clear of the first circle's 3 to 11.
                    moveTo(17.0f, 12.0f)
                    arcTo(4.0f, 4.0f, 270.0f, true, true, 17.0f, 20.0f)
                    arcTo(4.0f, 4.0f, 90.0f, false, true, 17.0f, 12.0f)
                    // The inner radius 2 circles use isPositiveArc false, so they wind opposite to
                    // the outer circles. Under NonZero fill the windings cancel and each inner
                    // disc becomes a hole, leaving rings 2 units thick.
                    moveTo(7.0f, 14.0f)
                    arcTo(2.0f, 2.0f, 270.0f, true, false, 7.0f, 18.0f)
                    arcTo(2.0f, 2.0f, 90.0f, false, false, 7.0f, 14.0f)
                    moveTo(17.0f, 14.0f)
                    arcTo(2.0f, 2.0f, 270.0f, true, false, 17.0f, 18.0f)
                    arcTo(2.0f, 2.0f, 90.0f, false, false, 17.0f, 14.0f)
                    // The top ring is centered at (12, 8) and spans y 4 to 12. Its center lies
                    // about 9.43 from each lower center, more than the 8 of two radii, so the
                    // rings never overlap.
                    moveTo(12.0f, 4.0f)
                    arcTo(4.0f, 4.0f, 270.0f, true, true, 12.0f, 12.0f)
                    arcTo(4.0f, 4.0f, 90.0f, false, true, 12.0f, 4.0f)
                    // The same reverse winding cuts the radius 2 hole in the top ring.
                    moveTo(12.0f, 6.0f)
                    arcTo(2.0f, 2.0f, 270.0f, true, false, 12.0f, 10.0f)
                    arcTo(2.0f, 2.0f, 90.0f, false, false, 12.0f, 6.0f)
                }.build().also {
                    cachedIcon = it
                }
            }
    }

private var cachedIcon: ImageVector? = null

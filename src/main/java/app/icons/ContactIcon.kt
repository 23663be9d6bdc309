/*
 * Describes a 24 by 24 contact-card glyph as a Compose ImageVector and exposes it, with the id
 * ResourceIds.contact, through a ThemeProvider extension on ThemeDefaults. Every read of the
 * extension creates a new anonymous provider. The vector is built only on the first read of
 * typography and is then kept in the file-private cachedIcon, so later reads return that same
 * ImageVector. Its single black path holds four contours: a rounded frame with two tabs on its
 * left edge, the frame's inner cut-out, a shoulder shape and a round head.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * A private top-level property is visible only inside its file, so each icon file keeps its own
 * cache under this same name without a clash. It stays null until typography is first read.
 */
private var cachedIcon: ImageVector? = null

/**
 * Stops the naming inspection from flagging the capitalised property name.
 */
@Suppress("ObjectPropertyName")
val ThemeDefaults.Contact: ThemeProvider get() =
    object : ThemeProvider {
        // Evaluated each time a new provider object is created, and that happens on every read of
        // ThemeDefaults.Contact.
        override val styleId: Int = ResourceIds.contact
        override val typography: ImageVector get() {
            // Builds only while the cache is null; the also block stores the result, so the path
            // data below runs once and later reads return the stored vector.
            return cachedIcon ?: ImageVector.Builder(
            name = "Contact", defaultWidth = Dp(24.0f), defaultHeight = Dp(24.0f),
            viewportWidth = 24.0F, viewportHeight = 24.0F,
        ).apply {
            // The path is fill only, so the stroke settings have no visible effect. Under the
            // default non-zero fill rule, a contour wound opposite to the one around it becomes a
            // hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 1.0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0F,
                pathFillType = DefaultFillType,
            ) {
                // Outer frame, traced clockwise from the top edge: right side at x = 21, bottom at
                // y = 22, left side at x = 3, with radius 4 corners.
                moveTo(14.6F, 2.0F)
                curveTo(16.84F, 2.0F, 17.96F, 2.0F, 18.816F, 2.436F)
                arcTo(4.0F, 4.0F, 296.97897F, isMoreThanHalf = false,
                    isPositiveArc = true, 20.565F, 4.184F
                )
                curveTo(21.0F, 5.039F, 21.0F, 6.16F, 21.0F, 8.4F)
                lineTo(21.0F, 15.6F)
                curveTo(21.0F, 17.84F, 21.0F, 18.96F, 20.564F, 19.816F)
                arcTo(4.0F, 4.0F, 26.978973F, isMoreThanHalf = false,
                    isPositiveArc = true, 18.816F, 21.565F
                )
                curveTo(17.961F, 22.0F, 16.84F, 22.0F, 14.6F, 22.0F)
                lineTo(9.4F, 22.0F)
                curveTo(7.16F, 22.0F, 6.04F, 22.0F, 5.184F, 21.564F)
                arcTo(4.0F, 4.0F, 117.00068F, isMoreThanHalf = false,
                    isPositiveArc = true, 3.436F, 19.816F
                )
                // Left tabs: the left side at x = 3 bulges out to x = 2 twice, once between y 14
                // and 17 and once between y 7 and 10, each with small rounded corners.
                curveTo(3.101F, 19.16F, 3.024F, 18.347F, 3.006F, 16.992F)
                arcTo(1.2F, 1.2F, 90.44495F, isMoreThanHalf = false,
                    isPositiveArc = true, 2.617F, 16.924F
                )
                arcTo(1.0F, 1.0F, 112.58351F, isMoreThanHalf = false,
                    isPositiveArc = true, 2.077F, 16.383F
                )
                curveTo(2.0F, 16.199F, 2.0F, 15.966F, 2.0F, 15.5F)
                curveTo(2.0F, 15.034F, 2.0F, 14.801F, 2.076F, 14.617F)
                arcTo(1.0F, 1.0F, 202.58351F, isMoreThanHalf = false, isPositiveArc = true,
                    2.617F, 14.077F
                )
                curveTo(2.719F, 14.034F, 2.837F, 14.017F, 3.0F, 14.007F)
                lineTo(3.0F, 9.992F)
                arcTo(1.1F, 1.1F, 89.743F, isMoreThanHalf = false,
                    isPositiveArc = true, 2.617F, 9.925F
                )
                arcTo(1.0F, 1.0F, 112.58351F, isMoreThanHalf = false, isPositiveArc = true,
                    2.077F, 9.384F
                )
                curveTo(2.0F, 9.199F, 2.0F, 8.966F, 2.0F, 8.5F)
                curveTo(2.0F, 8.034F, 2.0F, 7.801F, 2.076F, 7.617F)
                arcTo(1.0F, 1.0F, 202.58351F, isMoreThanHalf = false, isPositiveArc = true,
                    2.617F, 7.077F
                )
                curveTo(2.72F, 7.033F, 2.839F, 7.015F, 3.006F, 7.007F)
                curveTo(3.024F, 5.653F, 3.101F, 4.84F, 3.436F, 4.184F)
                arcTo(4.0F, 4.0F, 207.00069F, isMoreThanHalf = false,
                    isPositiveArc = true, 5.184F, 2.436F
                )
                curveTo(6.039F, 2.0F, 7.16F, 2.0F, 9.4F, 2.0F)
                // close() draws the straight top edge from (9.4, 2) back to the start at (14.6,
                // 2).
                close()
                // Inner cut-out, wound counter-clockwise (leftward along the top first) so the
                // non-zero rule leaves it empty. It spans x 5 to 19 and y 4 to 20 with radius 2
                // corners, which makes the frame 2 units thick. Reversing its direction would fill
                // the card solid.
                moveTo(9.4F, 4.0F)
                curveTo(8.247F, 4.0F, 7.502F, 4.002F, 6.936F, 4.048F)
                curveTo(6.392F, 4.092F, 6.191F, 4.168F, 6.092F, 4.218F)
                arcTo(2.0F, 2.0F, 242.99931F, isMoreThanHalf = false,
                    isPositiveArc = false, 5.218F, 5.092F
                )
                curveTo(5.168F, 5.191F, 5.092F, 5.392F, 5.048F, 5.936F)
                curveTo(5.002F, 6.502F, 5.0F, 7.247F, 5.0F, 8.4F)
                lineTo(5.0F, 15.6F)
                curveTo(5.0F, 16.753F, 5.002F, 17.498F, 5.048F, 18.064F)
                curveTo(5.092F, 18.608F, 5.168F, 18.809F, 5.218F, 18.908F)
                arcTo(2.0F, 2.0F, 152.99931F, isMoreThanHalf = false,
                    isPositiveArc = false, 6.092F, 19.782F
                )
                curveTo(6.191F, 19.832F, 6.392F, 19.908F, 6.936F, 19.952F)
                curveTo(7.502F, 19.998F, 8.247F, 20.0F, 9.4F, 20.0F)
                lineTo(14.6F, 20.0F)
                curveTo(15.753F, 20.0F, 16.498F, 19.998F, 17.064F, 19.952F)
                curveTo(17.608F, 19.908F, 17.809F, 19.832F, 17.908F, 19.782F)
                arcTo(2.0F, 2.0F, 62.999317F, isMoreThanHalf = false,
                    isPositiveArc = false, 18.782F, 18.908F
                )
                curveTo(18.832F, 18.809F, 18.908F, 18.608F, 18.952F, 18.064F)
                curveTo(18.998F, 17.498F, 19.0F, 16.753F, 19.0F, 15.6F)
                lineTo(19.0F, 8.4F)
                curveTo(19.0F, 7.247F, 18.998F, 6.502F, 18.952F, 5.936F)
                curveTo(18.908F, 5.392F, 18.832F, 5.191F, 18.782F, 5.092F)
                arcTo(2.0F, 2.0F, 332.99933F, isMoreThanHalf = false,
                    isPositiveArc = false, 17.908F, 4.218F
                )
                curveTo(17.809F, 4.168F, 17.608F, 4.092F, 17.064F, 4.048F)
                curveTo(16.499F, 4.002F, 15.753F, 4.0F, 14.6F, 4.0F)
                close()
                // Shoulders: a radius 4.51 arc runs out to (16.5, 16.705), tiny radius 0.284
                // corners turn onto a flat base along y = 17 from x 16.215 back to 7.786, and a
                // matching arc returns to the start. The shape mirrors about x = 12, for example
                // 16.215 + 7.786 ≈ 24.
                moveTo(12.001F, 12.49F)
                arcTo(4.51F, 4.51F, 270.01706F, isMoreThanHalf = false,
                    isPositiveArc = true, 16.5F, 16.705F
                )
                arcTo(0.284F, 0.284F, 357.77972F, isMoreThanHalf = false,
                    isPositiveArc = true, 16.215F, 17.0F
                )
                lineTo(7.786F, 17.0F)
                arcTo(0.284F, 0.284F, 89.75524F, isMoreThanHalf = false,
                    isPositiveArc = true, 7.501F, 16.705F
                )
                arcTo(4.51F, 4.51F, 183.75041F, isMoreThanHalf = false,
                    isPositiveArc = true, 12.001F, 12.49F
                )
                // Head: two radius 2 half-circle arcs join (12, 7.5) and (12, 11.5). That 4 unit
                // gap is the full diameter, so together the arcs draw a circle centred at (12,
                // 9.5).
                moveTo(12.0F, 7.5F)
                arcTo(2.0F, 2.0F, 270.0F, isMoreThanHalf = true,
                    isPositiveArc = true, 12.0F, 11.5F
                )
                arcTo(2.0F, 2.0F, 90.0F, isMoreThanHalf = false,
                    isPositiveArc = true, 12.0F, 7.5F
                )
            }
        }.build().also { cachedIcon = it }
        }
    }

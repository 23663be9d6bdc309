/*
 * Lazily builds a 24 by 24 vector image of three filled subpaths and exposes it, with a resource
 * id, through a ThemeProvider extension on ThemeDefaults. Each read of the property makes a new
 * provider object, but all of them share the file-level cache. The path is assembled on the first
 * getTypography call, and that same ImageVector is returned afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Caches the built image across every provider from this file; null means getTypography has not
 * yet finished a build.
 */
private var icon: ImageVector? = null

val ThemeDefaults.Note: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconResourceIds.note

        override val typography: ImageVector get() {
            if (null != icon) {
                return icon!!
            }

            val builder = ImageVector.Builder(
                "Note",
                24.dp,
                24.dp,
                24f,
                24f
            )

            // DefaultFillType is non-zero, so overlapping subpaths keep or lose fill by the
            // direction they wind. The outline runs clockwise on screen, while the inner two
            // subpaths run counterclockwise and become openings.
            builder.addPath(
                pathData = PathBuilder().also {
                    it.moveTo(19.5f, 3f)
                    // The radii are equal, so theta, the ellipse rotation, changes nothing here;
                    // this 1.5 arc from (19.5, 3) to (21, 4.5) is a quarter circle centred at
                    // (19.5, 4.5).
                    it.arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 270f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 21f,
                        y1 = 4.5f
                    )
                    // The right edge stops at 11.793, where the bottom-right corner is cut
                    // diagonally to (12.854, 20.561) instead of being rounded.
                    it.lineTo(21f, 11.793f)
                    it.arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 359.97397f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 20.562f,
                        y1 = 12.853f
                    )
                    it.lineTo(12.854f, 20.561f)
                    it.curveTo(12.573f, 20.842f, 12.19f, 21f, 11.792f, 21f)
                    it.lineTo(4.5f, 21f)
                    it.arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 90f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 3f,
                        y1 = 19.5f
                    )
                    it.lineTo(3f, 4.5f)
                    it.arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 180f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 4.5f,
                        y1 = 3f
                    )
                    it.close()

                    // The inner opening spans 5 to 19 but leaves out the block right of x = 11 and
                    // below y = 11, so that corner stays filled.
                    it.moveTo(5f, 19f)
                    it.lineTo(11f, 19f)
                    it.lineTo(11f, 12.5f)
                    it.arcTo(
                        horizontalEllipseRadius = 1.5f,
                        verticalEllipseRadius = 1.5f,
                        theta = 180f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 12.5f,
                        y1 = 11f
                    )
                    it.lineTo(19f, 11f)
                    it.lineTo(19f, 5f)
                    it.lineTo(5f, 5f)
                    it.close()

                    // A triangle with legs of 4.586 sits inside that filled corner; it winds
                    // opposite to the outline, so it shows as a triangular opening.
                    it.moveTo(13f, 13f)
                    it.lineTo(13f, 17.586f)
                    it.lineTo(17.586f, 13f)
                    it.close()
                }.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f
            )

            return builder.build().also {
                icon = it
            }
        }
    }

/*
 * Lazily builds a 24 by 24 vector image of a downward chevron, a single filled band with rounded
 * ends, and exposes it with a resource id through a ThemeProvider extension on ThemeDefaults. Each
 * property read makes a new provider, but all share the file's private cache. The path is built on
 * the first getTypography call, and the same ImageVector is returned after that.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first build; shared by all providers from this file.
 */
private var icon: ImageVector? = null

val ThemeDefaults.ChevronDown: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconResourceIds.chevronDown

        override val typography: ImageVector get() {
            if (null != icon) {
                return icon!!
            }

            val builder = ImageVector.Builder(
                "ChevronDown",
                24.dp,
                24.dp,
                24f,
                24f
            )

            builder.addPath(
                pathData = PathBuilder().also {
                    // The path starts mid-cap on the right arm. The arm is 2 units wide, so its
                    // round end is a radius-1 half circle centred at (19, 9.5), split between this
                    // quarter arc and the one that ends the path.
                    it.moveTo(19.707f, 8.793f)
                    it.arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 315.00864f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 19.707f,
                        y1 = 10.207f
                    )
                    // The outer corner at the bottom is a radius-1 quarter arc centred at (12,
                    // 16.5), while the inner corner at (12, 15.086) stays sharp.
                    it.lineTo(12.707f, 17.207f)
                    it.arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 45.00865f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 11.293f,
                        y1 = 17.207f
                    )
                    it.lineTo(4.293f, 10.207f)
                    // For the left end cap, (4.293, 10.207) and (5.707, 8.793) are 2 apart, so
                    // this arc is a full half circle centred at (5, 9.5).
                    it.arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 135.99574f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 5.707f,
                        y1 = 8.793f
                    )
                    it.lineTo(12f, 15.086f)
                    it.lineTo(18.293f, 8.793f)
                    // The path ends exactly at its start point without close(), and the fill
                    // treats the outline as closed.
                    it.arcTo(
                        horizontalEllipseRadius = 1f,
                        verticalEllipseRadius = 1f,
                        theta = 225.00865f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 19.707f,
                        y1 = 8.793f
                    )
                }.nodes,
                pathFillType = PathFillType.Companion.NonZero,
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

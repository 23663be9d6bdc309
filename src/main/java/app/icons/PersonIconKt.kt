package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Scoped to this file; null until typography first builds the vector.
 */
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.Person: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = IconResourceIds.person

        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "Person",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Body outline, clockwise: from the top at (12, 12) it curves down the
                        // right to y 22, runs left along the bottom, then rises back.
                        moveTo(12.0f, 12.0f)
                        curveTo(17.143f, 12.0f, 21.379f, 15.882f, 21.938f, 20.876f)
                        arcTo(1.007f, 1.007f, 353.32684f, isMoreThanHalf = false, isPositiveArc = true, x1 = 20.944f, y1 = 22.0f)
                        lineTo(3.056f, 22.0f)
                        curveTo(2.456f, 22.0f, 1.996f, 21.473f, 2.062f, 20.876f)
                        curveTo(2.62f, 15.882f, 6.857f, 12.0f, 12.0f, 12.0f)
                        // Reversed inner contour, so it cancels to a hole. Its top at 14 and base
                        // at 20 leave 2-unit bands against the outer 12 and 22.
                        moveTo(12.0f, 14.0f)
                        arcTo(7.99f, 7.99f, 270.08447f, isMoreThanHalf = false, isPositiveArc = false, x1 = 4.25f, y1 = 20.0f)
                        lineTo(19.75f, 20.0f)
                        arcTo(7.99f, 7.99f, 345.5781f, isMoreThanHalf = false, isPositiveArc = false, x1 = 12.0f, y1 = 14.0f)
                        // Head circle of radius 4.5 about (12, 6.5), made of two half arcs that
                        // start with isPositiveArc = true and go down the right side first.
                        moveTo(12.0f, 2.0f)
                        arcTo(4.5f, 4.5f, 270.0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12.0f, y1 = 11.001f)
                        arcTo(4.5f, 4.5f, 90.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 12.0f, y1 = 2.001f)
                        // Radius-2.5 circle about (12, 6.5), run counter-clockwise, so the head
                        // becomes a ring 4.5 − 2.5 = 2 units thick.
                        moveTo(12.0f, 4.001f)
                        arcTo(2.503f, 2.503f, 269.93137f, isMoreThanHalf = false, isPositiveArc = false, x1 = 9.5f, y1 = 6.501f)
                        curveTo(9.5f, 7.878f, 10.621f, 9.0f, 12.0f, 9.0f)
                        curveTo(13.378f, 9.0f, 14.5f, 7.878f, 14.5f, 6.5f)
                        curveTo(14.5f, 5.122f, 13.378f, 4.0f, 12.0f, 4.0f)
                    }.nodes,
                    pathFillType = DefaultFillType,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f
                )
            }.build().also { cachedIcon = it }
    }

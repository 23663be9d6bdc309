/*
 * Supplies ThemeDefaults.ObroDex, a ThemeProvider that pairs ResourceIds.obroDex with a 24 by 24
 * dp vector on a 24-unit viewport. Every read of ObroDex creates a new anonymous provider. All of
 * those providers share the file-private icon field, so the ImageVector is built on the first
 * typography read and the same instance is returned afterwards. The image is one black-filled
 * path: a curved outline followed by three rounded vertical bars.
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
 * Private at top level, so scoped to this file, and each icon file keeps its own field under the
 * same name. It stays null until the first typography read.
 */
private var icon: ImageVector? = null

val ThemeDefaults.ObroDex: ThemeProvider
    get() =
        object : ThemeProvider {
            override val styleId: Int = ResourceIds.obroDex

            override val typography: ImageVector
                get() {
                    // Once the field is set, the builder below never runs again for any ObroDex
                    // provider.
                    icon?.let { return it }

                    return ImageVector.Builder(
                        name = "ObroDex",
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
                            // Outline made of ten cubic curves that end back beside the start
                            // point; filling treats this unclosed subpath as closed.
                            moveTo(4.2f, 4.955f)
                            curveTo(5.169f, 3.987f, 6.584f, 3.725f, 7.428f, 4.31f)
                            curveTo(8.202f, 4.826f, 9.365f, 6.283f, 9.365f, 7.537f)
                            curveTo(9.365f, 8.828f, 7.739f, 9.811f, 7.751f, 10.442f)
                            curveTo(7.763f, 11.074f, 8.458f, 12.718f, 9.872f, 14.132f)
                            curveTo(11.286f, 15.546f, 12.93f, 16.24f, 13.562f, 16.252f)
                            curveTo(14.193f, 16.265f, 15.176f, 14.64f, 16.467f, 14.64f)
                            curveTo(17.721f, 14.64f, 19.179f, 15.801f, 19.695f, 16.576f)
                            curveTo(20.281f, 17.42f, 20.017f, 18.836f, 19.049f, 19.804f)
                            curveTo(17.435f, 21.418f, 12.916f, 21.418f, 7.751f, 16.253f)
                            curveTo(2.586f, 11.088f, 2.586f, 6.569f, 4.201f, 4.955f)
                            // Each bar is a stadium: an arc over the top, a line down, a
                            // half-circle arc across the bottom (isMoreThanHalf true for the exact
                            // semicircle), a line up and an arc back. This middle bar is centred
                            // on x 17 and spans y 2 to 12, making it the tallest.
                            moveTo(17f, 2f)
                            arcTo(1f, 1f, 270f, isMoreThanHalf = false, isPositiveArc = true, 18f, 3f)
                            lineTo(18f, 11f)
                            arcTo(1f, 1f, 0f, isMoreThanHalf = true, isPositiveArc = true, 16f, 11f)
                            lineTo(16f, 3f)
                            arcTo(1f, 1f, 180f, isMoreThanHalf = false, isPositiveArc = true, 17f, 2f)
                            // Left bar, x 13 to 15, spanning y 4 to 10.
                            moveTo(14f, 4f)
                            arcTo(1f, 1f, 270f, isMoreThanHalf = false, isPositiveArc = true, 15f, 5f)
                            lineTo(15f, 9f)
                            arcTo(1f, 1f, 0f, isMoreThanHalf = true, isPositiveArc = true, 13f, 9f)
                            lineTo(13f, 5f)
                            arcTo(1f, 1f, 180f, isMoreThanHalf = false, isPositiveArc = true, 14f, 4f)
                            // Right bar, x 19 to 21, spanning y 5 to 9, the shortest of the three.
                            moveTo(20f, 5f)
                            arcTo(1f, 1f, 270f, isMoreThanHalf = false, isPositiveArc = true, 21f, 6f)
                            lineTo(21f, 8f)
                            arcTo(1f, 1f, 0f, isMoreThanHalf = true, isPositiveArc = true, 19f, 8f)
                            lineTo(19f, 6f)
                            arcTo(1f, 1f, 180f, isMoreThanHalf = false, isPositiveArc = true, 20f, 5f)
                        }
                    }.build().also {
                        icon = it
                    }
                }
        }

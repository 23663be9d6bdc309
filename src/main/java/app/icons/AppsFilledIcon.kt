/*
 * Supplies a theme provider whose vector is four solid rounded squares in a two by two grid. A new
 * provider object is created on each read of the property, while the built ImageVector lives in
 * the file-private cachedIcon. The path is therefore built once and then reused.
 */
package app.icons

import resources.ResourceId
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Shared by every provider from this file only; it stays null until the first typography read
 * stores the built vector.
 */
private var cachedIcon: ImageVector? = null

/**
 * AppsFilled icon; its vector is built on first access and cached.
 */
val ThemeDefaults.AppsFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceId.APPS_FILLED
        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "AppsFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 1f,
                    strokeLineMiter = 4f
                ) {
                    // Lower-left square. Each of the four squares is an 8 by 8 box with radius-1
                    // corners, here spanning x 3 to 11 and y 13 to 21, traced clockwise from the
                    // right end of its top edge.
                    moveTo(10.0f, 13.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 11.0f, 14.0f)
                    lineTo(11.0f, 20.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 10.0f, 21.0f)
                    lineTo(4.0f, 21.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 3.0f, 20.0f)
                    lineTo(3.0f, 14.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 4.0f, 13.0f)
                    close()
                    // Lower-right square, spanning x 13 to 21. The 2-unit gap to the left square
                    // stays empty because the subpaths do not overlap.
                    moveTo(20.0f, 13.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 21.0f, 14.0f)
                    lineTo(21.0f, 20.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 20.0f, 21.0f)
                    lineTo(14.0f, 21.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 13.0f, 20.0f)
                    lineTo(13.0f, 14.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 14.0f, 13.0f)
                    close()
                    // The upper row repeats both squares shifted up by 10, so y runs 3 to 11, and
                    // the grid keeps a 3-unit margin on every side of the viewport.
                    moveTo(10.0f, 3.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 11.0f, 4.0f)
                    lineTo(11.0f, 10.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 10.0f, 11.0f)
                    lineTo(4.0f, 11.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 3.0f, 10.0f)
                    lineTo(3.0f, 4.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 4.0f, 3.0f)
                    close()
                    moveTo(20.0f, 3.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 21.0f, 4.0f)
                    lineTo(21.0f, 10.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 20.0f, 11.0f)
                    lineTo(14.0f, 11.0f)
                    arcTo(1.0f, 1.0f, 90.0f, false, true, 13.0f, 10.0f)
                    lineTo(13.0f, 4.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 14.0f, 3.0f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }

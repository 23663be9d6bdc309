/*
 * Supplies a plus-sign vector for ThemeDefaults.Plus. Each read of the extension makes a fresh
 * ThemeProvider object, but all of them share the file-level cachedIcon. So the ImageVector is
 * built on the first typography read and reused after that.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first typography read. Only the getter below assigns it, and nothing in this file
 * clears it.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Plus: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIds.plus

        override val typography: ImageVector
            get() {
                cachedIcon?.let { return it }
                val newIcon = ImageVector.Builder(
                    name = "Plus",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    path(
                        fill = SolidColor(Color(0xff000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1f,
                        strokeLineMiter = 4f
                    ) {
                        // Outlines the cross. Each bar is 2 units thick (11 to 13) and spans 4 to
                        // 20. The top end cap is two radius-1 quarter arcs meeting at (12, 3).
                        // Each other cap joins endpoints 2 apart, a full diameter, in one
                        // half-circle arc.
                        moveTo(12f, 3f)
                        arcTo(1f, 1f, 270f, false, false, 11f, 4f)
                        lineTo(11f, 11f)
                        lineTo(4f, 11f)
                        arcTo(1f, 1f, 270f, true, false, 4f, 13f)
                        lineTo(11f, 13f)
                        lineTo(11f, 20f)
                        arcTo(1f, 1f, 180f, true, false, 13f, 20f)
                        lineTo(13f, 13f)
                        lineTo(20f, 13f)
                        arcTo(1f, 1f, 90f, true, false, 20f, 11f)
                        lineTo(13f, 11f)
                        lineTo(13f, 4f)
                        arcTo(1f, 1f, 0f, false, false, 12f, 3f)
                    }
                }.build()

                cachedIcon = newIcon
                return newIcon
            }
    }

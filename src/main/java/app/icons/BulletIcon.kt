/*
 * Supplies a theme provider whose vector is a solid dot of radius 2 at the centre of the 24 by 24
 * viewport. The vector is built once and then reused through the file-private cachedIcon.
 */
package app.icons

import resources.ResourceId
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first typography read stores the vector.
 */
private var cachedIcon: ImageVector? = null

/**
 * Bullet icon; its vector is built on first access and cached.
 */
val ThemeDefaults.Bullet: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceId.BULLET
        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "Bullet",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 1f,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The circle is split into two half-circle arcs, from (14, 12) to (10, 12) and
                    // back, because a single arc whose start and end points coincide draws
                    // nothing.
                    moveTo(14.0f, 12.0f)
                    arcTo(2.0f, 2.0f, 0.0f, true, true, 10.0f, 12.0f)
                    arcTo(2.0f, 2.0f, 180.0f, false, true, 14.0f, 12.0f)
                }
            }.build().also { cachedIcon = it }
    }

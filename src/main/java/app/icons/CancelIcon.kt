/*
 * Exposes an X shape with rounded arm ends as the Cancel ThemeProvider on ThemeDefaults, paired
 * with IconIds.cancel. Every read of Cancel creates a new provider object, but they all share the
 * file-private cachedIcon. So the 24 by 24 vector is built on the first typography read and reused
 * after that.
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

val ThemeDefaults.Cancel: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.cancel

        override val typography: ImageVector
            get() {
                // The elvis check makes the build lazy: the builder runs only while cachedIcon is
                // null, and also stores the result before it is returned.
                return cachedIcon ?: ImageVector.Builder(
                    name = "Cancel",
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
                    // Arms are 2 units wide. Each rounded cap joins points 2 apart, such as
                    // (19.071, 6.343) and (17.657, 4.929), so its radius 1 arc is a half circle.
                    // The inner corners sit 1.414, about √2, from the center at 12.
                    moveTo(19.071f, 6.343f)
                    arcTo(1.0f, 1.0f, 44.004257f, false, false, 17.657f, 4.929f)
                    lineTo(12.0f, 10.586f)
                    lineTo(6.343f, 4.929f)
                    arcTo(1.0f, 1.0f, 313.15967f, false, false, 4.93f, 6.343f)
                    lineTo(10.586f, 12.0f)
                    lineTo(4.929f, 17.657f)
                    arcTo(1.0f, 1.0f, 225.99574f, true, false, 6.343f, 19.071f)
                    lineTo(12.0f, 13.414f)
                    lineTo(17.657f, 19.071f)
                    arcTo(1.0f, 1.0f, 135.99574f, true, false, 19.071f, 17.657f)
                    lineTo(13.414f, 12.0f)
                    close()
                }.build().also {
                    cachedIcon = it
                }
            }
    }

/**
 * Private at file level, so this cache is separate from the same-named field in every other icon
 * file.
 */
private var cachedIcon: ImageVector? = null

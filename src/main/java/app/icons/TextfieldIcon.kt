/*
 * Defines the Textfield extension property on ThemeDefaults; each access returns a new
 * ThemeProvider whose getStyleId gives ResourceIdsB.textfield. Its getTypography returns a 24 by
 * 24 vector of two paths, built on the first call and then reused from the file-private
 * cachedIcon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ThemeDefaults.Textfield: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIdsB.textfield
        // The two chained path calls add two separately filled paths to one vector, and each path
        // has its own fill type.
        override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
            name = "Textfield",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Draws a capsule 2 wide, from y 8 to 16 at x 5 to 7, which ends at its start without
            // close. It lies inside the second path's hole, but because it is a separate path, the
            // even-odd rule there does not cut it away.
            moveTo(6f, 8f)
            arcTo(1f, 1f, 270f, false, false, 5f, 9f)
            lineTo(5f, 15f)
            arcTo(1f, 1f, 180f, true, false, 7f, 15f)
            lineTo(7f, 9f)
            arcTo(1f, 1f, 0f, false, false, 6f, 8f)
        }.path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The outer rectangle is (1,5)-(23,19) with radius-3 corners.
            moveTo(4f, 5f)
            arcTo(3f, 3f, 270f, false, false, 1f, 8f)
            lineTo(1f, 16f)
            arcTo(3f, 3f, 180f, false, false, 4f, 19f)
            lineTo(20f, 19f)
            arcTo(3f, 3f, 90f, false, false, 23f, 16f)
            lineTo(23f, 8f)
            arcTo(3f, 3f, 0f, false, false, 20f, 5f)
            close()
            // The inner rectangle is (3,7)-(21,17) with radius-1 corners. Under EvenOdd it becomes
            // a hole, leaving a frame 2 units wide.
            moveTo(20f, 7f)
            lineTo(4f, 7f)
            arcTo(1f, 1f, 270f, false, false, 3f, 8f)
            lineTo(3f, 16f)
            arcTo(1f, 1f, 180f, false, false, 4f, 17f)
            lineTo(20f, 17f)
            arcTo(1f, 1f, 90f, false, false, 21f, 16f)
            lineTo(21f, 8f)
            arcTo(1f, 1f, 0f, false, false, 20f, 7f)
        }.build().also { cachedIcon = it }
    }

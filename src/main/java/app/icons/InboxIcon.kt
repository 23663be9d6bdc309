/*
 * Exposes an extension property on ThemeDefaults whose getter creates a new anonymous
 * ThemeProvider on every access. Its getStyleId returns ResourceIdsB.inbox, and its getTypography
 * returns a 24 by 24 vector made of one even-odd filled path. The vector is built on the first
 * getTypography call and stored in the file-private cachedIcon, so all provider objects share that
 * instance afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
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

val ThemeDefaults.Inbox: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIdsB.inbox
        // Building runs only while cachedIcon is null; the trailing also stores the result before
        // it is returned.
        override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
            name = "Inbox",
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
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The outer outline is the rectangle (2,4)-(22,20) with radius-4 corners. Each arc has
            // equal radii, so its rotation argument has no effect.
            moveTo(6f, 4f)
            arcTo(4f, 4f, 270f, false, false, 2f, 8f)
            lineTo(2f, 16f)
            arcTo(4f, 4f, 180f, false, false, 6f, 20f)
            lineTo(18f, 20f)
            arcTo(4f, 4f, 90f, false, false, 22f, 16f)
            lineTo(22f, 8f)
            arcTo(4f, 4f, 0f, false, false, 18f, 4f)
            close()
            // This inner subpath lies wholly inside the outer one, so EvenOdd cuts it out as a
            // hole. Its lower edge dips between x 9.164 and 14.836 through a radius-3 arc.
            moveTo(20f, 8f)
            arcTo(2f, 2f, 0f, false, false, 18f, 6f)
            lineTo(6f, 6f)
            arcTo(2f, 2f, 270f, false, false, 4f, 8f)
            lineTo(4f, 11f)
            arcTo(1f, 1f, 180f, false, false, 5f, 12f)
            lineTo(8f, 12f)
            curveTo(8.552f, 12f, 8.984f, 12.46f, 9.164f, 12.982f)
            arcTo(3.001f, 3.001f, 160.91216f, false, false, 14.836f, 12.982f)
            curveTo(15.016f, 12.46f, 15.448f, 12f, 16f, 12f)
            lineTo(19f, 12f)
            arcTo(1f, 1f, 90f, false, false, 20f, 11f)
            close()
        }.build().also { cachedIcon = it }
    }

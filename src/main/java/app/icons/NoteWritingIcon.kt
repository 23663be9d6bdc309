/*
 * Defines the NoteWriting extension property on ThemeDefaults; each access returns a new
 * ThemeProvider whose getStyleId gives ResourceIdsB.noteWriting. Its getTypography returns a 24 by
 * 24 vector of one default-filled path, created on the first call and then served from the
 * file-private cachedIcon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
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

val ThemeDefaults.NoteWriting: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIdsB.noteWriting
        override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
            name = "NoteWriting",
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
            // One closed band draws an open frame, with radius-4 outer corners and radius-2 inner
            // corners. It stops at y 9 on the right and at x 9 along the bottom, so the
            // lower-right corner stays empty.
            moveTo(17f, 2f)
            arcTo(4f, 4f, 270f, false, true, 21f, 6f)
            lineTo(21f, 9f)
            lineTo(19f, 9f)
            lineTo(19f, 6f)
            arcTo(2f, 2f, 0f, false, false, 17f, 4f)
            lineTo(7f, 4f)
            arcTo(2f, 2f, 270f, false, false, 5f, 6f)
            lineTo(5f, 18f)
            arcTo(2f, 2f, 180f, false, false, 7f, 20f)
            lineTo(9f, 20f)
            lineTo(9f, 22f)
            lineTo(7f, 22f)
            arcTo(4f, 4f, 90f, false, true, 3f, 18f)
            lineTo(3f, 6f)
            arcTo(4f, 4f, 180f, false, true, 7f, 2f)
            close()
            // A slanted strip runs from (11,22) up to about (20.45,14.04), inside the frame's open
            // corner.
            moveTo(20.451f, 14.042f)
            lineTo(12.493f, 22f)
            lineTo(11f, 22f)
            lineTo(11f, 20.507f)
            lineTo(18.958f, 12.55f)
            close()
            // A bar 2 units tall with half-circle ends spans x 8 to 12. Each end arc's chord
            // equals its diameter, so the large-arc flag does not change the shape.
            moveTo(12f, 15f)
            arcTo(1f, 1f, 270f, true, true, 12f, 17f)
            lineTo(8f, 17f)
            arcTo(1f, 1f, 90f, true, true, 8f, 15f)
            close()
            // A quadrilateral sits above the strip, with its top-right side rounded by a
            // radius-1.057 arc.
            moveTo(21.197f, 10.309f)
            arcTo(1.057f, 1.057f, 227.43054f, false, true, 22.69f, 11.803f)
            lineTo(21.197f, 13.296f)
            lineTo(19.704f, 11.803f)
            close()
            moveTo(14f, 11f)
            arcTo(1f, 1f, 270f, true, true, 14f, 13f)
            lineTo(8f, 13f)
            arcTo(1f, 1f, 90f, true, true, 8f, 11f)
            close()
            moveTo(16f, 7f)
            arcTo(1f, 1f, 270f, true, true, 16f, 9f)
            lineTo(8f, 9f)
            // This end arc has the large-arc flag false, unlike the others, yet it gives the same
            // half circle for the same chord reason.
            arcTo(1f, 1f, 90f, false, true, 8f, 7f)
            close()
        }.build().also { cachedIcon = it }
    }

/*
 * Defines the ChevronLeft extension property on ThemeDefaults; each access returns a ThemeProvider
 * giving ResourceIdsB.chevronLeft. It also returns a 24 by 24 single-path vector, built on the
 * first getTypography call and then reused from the file-private cachedIcon.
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

val ThemeDefaults.ChevronLeft: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIdsB.chevronLeft
        override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
            name = "ChevronLeft",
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
            // One outline traces a 2-wide chevron and ends at its start without close. Radius-1
            // arcs centered at (14.5,19), (7.5,12) and (14.5,5) round its ends and its point.
            moveTo(15.207f, 19.707f)
            arcTo(1f, 1f, 45.00865f, false, true, 13.793f, 19.707f)
            lineTo(6.793f, 12.707f)
            arcTo(1f, 1f, 135.00865f, false, true, 6.793f, 11.293f)
            lineTo(13.793f, 4.293f)
            arcTo(1f, 1f, 224.00426f, true, true, 15.207f, 5.707f)
            // 8.914 is 7.5 plus 1.414: the distance along the axis from the rounded point's center
            // to the inner corner when both arms are 2 units wide.
            lineTo(8.914f, 12f)
            lineTo(15.207f, 18.293f)
            arcTo(1f, 1f, 315.00864f, false, true, 15.207f, 19.707f)
        }.build().also { cachedIcon = it }
    }

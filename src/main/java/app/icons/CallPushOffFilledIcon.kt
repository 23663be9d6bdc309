/*
 * Defines the CallPushOffFilled extension property on ThemeDefaults; each access returns a new
 * ThemeProvider whose getStyleId gives ResourceIdsB.callPushOffFilled. Its getTypography returns a
 * 24 by 24 vector of one non-zero filled path with three subpaths, built on the first call and
 * then reused from the file-private cachedIcon.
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

val ThemeDefaults.CallPushOffFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int get() = ResourceIdsB.callPushOffFilled
        override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
            name = "CallPushOffFilled",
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
            // The first subpath is a diagonal bar 2 units wide with radius-1 ends. Its upper edge
            // bulges out into the right-hand shape, and it ends at its start without close.
            moveTo(3.707f, 2.707f)
            arcTo(1f, 1f, 225.00865f, false, true, 5.121f, 2.707f)
            lineTo(10.466f, 8.052f)
            quadTo(11.2f, 8.002f, 12f, 8f)
            curveTo(19.304f, 8f, 22.5f, 11.196f, 22.5f, 13.479f)
            curveTo(22.5f, 14.849f, 21.684f, 16.035f, 20.674f, 16.218f)
            curveTo(20.139f, 16.325f, 19.284f, 16.293f, 18.488f, 16.074f)
            lineTo(22.092f, 19.678f)
            arcTo(1f, 1f, 314.00424f, true, true, 20.678f, 21.092f)
            lineTo(3.707f, 4.122f)
            arcTo(1f, 1f, 134.96812f, false, true, 3.707f, 2.707f)
            // This subpath's straight closing edge runs at 45 degrees, parallel to the bar and
            // about 1 unit from its lower edge, which leaves a gap.
            moveTo(9.462f, 11.363f)
            curveTo(8.693f, 11.589f, 8.129f, 11.88f, 7.892f, 12.109f)
            curveTo(7.436f, 12.547f, 7.892f, 14.392f, 6.979f, 15.305f)
            curveTo(6.092f, 16.191f, 4.239f, 16.401f, 3.326f, 16.218f)
            curveTo(2.316f, 16.035f, 1.5f, 14.848f, 1.5f, 13.478f)
            curveTo(1.5f, 11.841f, 3.145f, 9.733f, 6.772f, 8.673f)
            close()
            // This triangle lies inside the first subpath's filled area but winds the opposite
            // way, so the non-zero rule cuts it out as a notch. Reversing its point order would
            // fill it.
            moveTo(16.462f, 14.048f)
            curveTo(16.322f, 13.233f, 16.398f, 12.387f, 16.108f, 12.108f)
            curveTo(15.778f, 11.791f, 14.815f, 11.351f, 13.548f, 11.134f)
            close()
        }.build().also { cachedIcon = it }
    }

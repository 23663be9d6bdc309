/*
 * Draws a filled disc with a letter-shaped hole as a 24 by 24 ImageVector, served by the
 * ThemeProvider that getNaverIcon creates on ThemeDefaults. Every access makes a new provider, but
 * getCategory builds the vector only on its first call and afterwards returns the instance kept in
 * the file-private cachedIcon.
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

private var cachedIcon: ImageVector? = null

val ThemeDefaults.getNaverIcon
	get() = object : ThemeProvider {
		override val styleId: Int = ResourceIds.naver
		override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
			name = "Naver",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xff000000)),
				strokeLineWidth = 1f,
			) {
				// Outer disc of radius 10 around (12, 12), traced clockwise. The letter below runs
				// the other way, so the default non-zero fill leaves it empty.
				moveTo(12f, 2f)
				curveTo(17.522f, 2f, 22f, 6.478f, 22f, 12f)
				curveTo(22f, 17.522f, 17.522f, 22f, 12f, 22f)
				curveTo(6.478f, 22f, 2f, 17.522f, 2f, 12f)
				curveTo(2f, 6.478f, 6.477f, 2f, 12f, 2f)
				moveTo(11.719f, 21.009f)
				curveTo(11.789f, 21.01f, 11.861f, 21.015f, 11.932f, 21.015f)
				curveTo(12.002f, 21.015f, 12.072f, 21.01f, 12.142f, 21.009f)
				close()
				// Letter outline spanning x 7 to 16.82 and y 7.5 to 16.523, traced
				// counter-clockwise against the disc.
				moveTo(13.46f, 11.99f)
				lineTo(10.372f, 7.508f)
				lineTo(7f, 7.508f)
				lineTo(7f, 16.523f)
				lineTo(10.374f, 16.523f)
				lineTo(10.394f, 12.049f)
				lineTo(13.424f, 16.523f)
				lineTo(16.82f, 16.523f)
				lineTo(16.82f, 7.508f)
				lineTo(13.47f, 7.5f)
				close()
				moveTo(20.928f, 12.168f)
				quadTo(20.93f, 12.091f, 20.932f, 12.015f)
				quadTo(20.931f, 11.94f, 20.928f, 11.863f)
				close()
				moveTo(2.932f, 12.015f)
				lineTo(2.932f, 12.049f)
				lineTo(2.932f, 11.976f)
				close()
				moveTo(11.795f, 3.018f)
				lineTo(12.066f, 3.018f)
				lineTo(11.932f, 3.015f)
				quadTo(11.862f, 3.015f, 11.795f, 3.018f)
			}
		}.build().also { cachedIcon = it }
	}

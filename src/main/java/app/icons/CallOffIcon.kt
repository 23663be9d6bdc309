/*
 * Builds a single filled outline of a curved horizontal band with drooping ends for the provider
 * from getCallOffIcon. getCategory builds the vector on its first call and reuses cachedIcon after
 * that.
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

val ThemeDefaults.getCallOffIcon
	get() = object : ThemeProvider {
		override val styleId: Int = ResourceIds.callOff
		override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
			name = "CallOff",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xff000000)),
				strokeLineWidth = 1f,
			) {
				// Mirror-symmetric about x 12; for example, control points 4.696 and 19.304 each
				// sit 7.304 from the centre. The top edge peaks at y 8, the inner edge at y 11,
				// and the ends drop to about y 16.2.
				moveTo(22.5f, 13.478f)
				curveTo(22.5f, 11.196f, 19.304f, 8f, 12f, 8f)
				curveTo(4.696f, 8f, 1.5f, 11.196f, 1.5f, 13.478f)
				curveTo(1.5f, 14.848f, 2.315f, 16.035f, 3.326f, 16.218f)
				curveTo(4.239f, 16.4f, 6.092f, 16.191f, 6.978f, 15.304f)
				curveTo(7.891f, 14.391f, 7.436f, 12.546f, 7.891f, 12.109f)
				curveTo(8.347f, 11.67f, 10f, 11f, 12f, 11f)
				curveTo(14f, 11f, 15.653f, 11.67f, 16.109f, 12.109f)
				curveTo(16.565f, 12.548f, 16.109f, 14.391f, 17.022f, 15.304f)
				curveTo(17.908f, 16.191f, 19.761f, 16.4f, 20.674f, 16.217f)
				// Returns to the start point (22.5, 13.478), so the implied close for the fill
				// adds no edge.
				curveTo(21.684f, 16.035f, 22.5f, 14.847f, 22.5f, 13.478f)
			}
		}.build().also { cachedIcon = it }
	}

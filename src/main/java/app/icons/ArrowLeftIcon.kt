/*
 * Builds a left-pointing arrow as one filled outline for the provider from getArrowLeftIcon. The
 * vector is built on the first getCategory call and reused from cachedIcon.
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

fun ThemeDefaults.getArrowLeftIcon(): ThemeProvider =
	object : ThemeProvider {
		override val styleId: Int = ResourceIds.arrowLeft
		override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
			name = "ArrowLeft",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xff000000)),
				strokeLineWidth = 1f,
			) {
				// A 2-unit-wide arrow. Radius-1 arcs round the ends of the head, a radius-1.5 arc
				// rounds the tip near x 3.657, and the shaft runs from y 10.999 to 12.999.
				moveTo(12.267f, 3.285f)
				arcTo(1f, 1f, 313.195f, false, false, 10.854f, 3.329f)
				lineTo(3.657f, 10.986f)
				arcTo(1.5f, 1.5f, 223.23561f, false, false, 3.657f, 13.041f)
				lineTo(10.854f, 20.698f)
				arcTo(1f, 1f, 138.35027f, true, false, 12.311f, 19.329f)
				lineTo(6.363f, 12.999f)
				lineTo(20f, 12.999f)
				arcTo(1f, 1f, 90f, true, false, 20f, 10.999f)
				lineTo(6.389f, 10.999f)
				lineTo(12.31f, 4.699f)
				// Ends on the start point (12.267, 3.285), so the fill's implied closing edge has
				// zero length.
				arcTo(1f, 1f, 43.275993f, false, false, 12.267f, 3.285f)
			}
		}.build().also { cachedIcon = it }
	}

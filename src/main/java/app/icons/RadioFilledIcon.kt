/*
 * Builds a filled radio-button vector, a ring around a dot, for the provider from
 * getRadioFilledIcon. getCategory builds it once and then returns the instance held in cachedIcon.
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

val ThemeDefaults.getRadioFilledIcon
	get() = object : ThemeProvider {
		override val styleId: Int = ResourceIds.radioFilled
		override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
			name = "RadioFilled",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xff000000)),
				strokeLineWidth = 1f,
			) {
				moveTo(12f, 2f)
				curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
				curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
				curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
				curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
				// The radius-8 circle runs counter-clockwise against the radius-10 one, so only
				// the 2-unit ring between them fills.
				moveTo(12f, 4f)
				curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
				curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
				curveTo(16.41f, 20f, 20f, 16.411f, 20f, 12f)
				curveTo(20f, 7.589f, 16.411f, 4f, 12f, 4f)
				// A radius-5 dot made of two half-circle arcs, (12, 7) to (12, 17) and back. They
				// run clockwise, so the dot fills inside the hole.
				moveTo(12f, 7f)
				arcTo(5f, 5f, 270f, true, true, 12f, 17f)
				arcTo(5f, 5f, 90f, false, true, 12f, 7f)
			}
		}.build().also { cachedIcon = it }
	}

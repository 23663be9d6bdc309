/*
 * Builds a filled checkbox, a rounded square with a check-mark hole, for the provider from
 * getCheckboxFilledIcon. The vector is built once and then held in cachedIcon.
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

val ThemeDefaults.getCheckboxFilledIcon
	get() = object : ThemeProvider {
		override val styleId: Int = ResourceIds.checkboxFilled
		override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
			name = "CheckboxFilled",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xff000000)),
				strokeLineWidth = 1f,
			) {
				// Square from 3 to 21 with corner arcs of radius 5, traced clockwise.
				moveTo(16f, 3f)
				arcTo(5f, 5f, 270f, false, true, 21f, 8f)
				lineTo(21f, 16f)
				arcTo(5f, 5f, 0f, false, true, 16f, 21f)
				lineTo(8f, 21f)
				arcTo(5f, 5f, 90f, false, true, 3f, 16f)
				lineTo(3f, 8f)
				arcTo(5f, 5f, 180f, false, true, 8f, 3f)
				close()
				// The check is traced counter-clockwise, so the non-zero fill cuts it out of the
				// square. Both arms are 2 units thick: for example, the long arm's edges lie on x
				// + y = 24.042 and 26.871, which are 2.829 / √2 = 2 apart.
				moveTo(16.795f, 8.661f)
				arcTo(1f, 1f, 314.99136f, false, false, 15.381f, 8.661f)
				lineTo(10.667f, 13.376f)
				lineTo(8.619f, 11.328f)
				arcTo(1f, 1f, 314.00424f, false, false, 7.205f, 12.742f)
				lineTo(10.357f, 15.895f)
				curveTo(10.527f, 16.066f, 10.805f, 16.066f, 10.976f, 15.895f)
				lineTo(16.795f, 10.076f)
				curveTo(17.185f, 9.686f, 17.185f, 9.052f, 16.795f, 8.661f)
			}
		}.build().also { cachedIcon = it }
	}

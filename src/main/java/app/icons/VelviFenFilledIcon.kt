/*
 * Builds a filled four-pointed star as a 24 by 24 vector for the provider from
 * getVelviFenFilledIcon. getCategory keeps the result in the file-private cachedIcon after its
 * first call.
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

fun ThemeDefaults.getVelviFenFilledIcon(): ThemeProvider =
	object : ThemeProvider {
		override val styleId: Int = ResourceIds.velviFenFilled
		override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
			name = "VelviFenFilled",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xff000000)),
				strokeLineWidth = 1f,
			) {
				// Starts at the top tip. Radius-1.017 arcs round each tip, making the top one
				// 11.08 to 12.92 wide, and radius-9.83 arcs bow each side inward between tips.
				moveTo(11.08f, 2.582f)
				arcTo(1.017f, 1.017f, 205.22766f, false, true, 12.92f, 2.582f)
				lineTo(14.149f, 5.177f)
				arcTo(9.83f, 9.83f, 154.64659f, false, false, 18.823f, 9.851f)
				lineTo(21.419f, 11.081f)
				// The right tip uses a cubic curve instead of an arc, spanning y 11.081 to 12.919
				// like the other tips.
				curveTo(22.194f, 11.448f, 22.194f, 12.551f, 21.419f, 12.919f)
				lineTo(18.823f, 14.149f)
				arcTo(9.83f, 9.83f, 244.64659f, false, false, 14.149f, 18.823f)
				lineTo(12.919f, 21.419f)
				arcTo(1.017f, 1.017f, 25.359514f, false, true, 11.081f, 21.419f)
				lineTo(9.851f, 18.823f)
				arcTo(9.83f, 9.83f, 334.64658f, false, false, 5.177f, 14.149f)
				lineTo(2.582f, 12.919f)
				arcTo(1.017f, 1.017f, 115.35951f, false, true, 2.582f, 11.081f)
				lineTo(5.177f, 9.851f)
				arcTo(9.83f, 9.83f, 64.63827f, false, false, 9.85f, 5.177f)
				close()
			}
		}.build().also { cachedIcon = it }
	}

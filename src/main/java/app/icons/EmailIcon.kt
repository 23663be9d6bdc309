/*
 * Builds an outlined envelope as a 24 by 24 filled vector for the provider from getEmailIcon, kept
 * in cachedIcon after the first getCategory call. A clockwise outer boundary fills, and two
 * counter-clockwise boundaries cut holes, leaving a frame and a V-shaped flap strip.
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

fun ThemeDefaults.getEmailIcon(): ThemeProvider =
	object : ThemeProvider {
		override val styleId: Int = ResourceIds.email
		override val typography: ImageVector get() = cachedIcon ?: ImageVector.Builder(
			name = "Email",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xff000000)),
				strokeLineWidth = 1f,
			) {
				// The outer boundary spans x 2 to 22 and y 4 to 20. Its corners are short cubic
				// runs joined by radius-4 arcs.
				moveTo(15.6f, 4f)
				curveTo(17.84f, 4f, 18.96f, 4f, 19.816f, 4.436f)
				arcTo(4f, 4f, 297.00067f, false, true, 21.564f, 6.184f)
				curveTo(21.933f, 6.907f, 21.99f, 7.82f, 21.999f, 9.438f)
				arcTo(1f, 1f, 356.78976f, false, true, 21.999f, 9.55f)
				lineTo(21.999f, 13.6f)
				curveTo(21.999f, 15.84f, 22f, 16.96f, 21.564f, 17.816f)
				arcTo(4f, 4f, 26.978973f, false, true, 19.816f, 19.565f)
				curveTo(18.961f, 20f, 17.84f, 20f, 15.6f, 20f)
				lineTo(8.4f, 20f)
				curveTo(6.16f, 20f, 5.04f, 20f, 4.184f, 19.564f)
				arcTo(4f, 4f, 117.00068f, false, true, 2.436f, 17.816f)
				curveTo(2f, 16.961f, 2f, 15.84f, 2f, 13.6f)
				lineTo(2f, 9.55f)
				arcTo(1f, 1f, 177.88824f, false, true, 2.002f, 9.44f)
				curveTo(2.011f, 7.82f, 2.068f, 6.907f, 2.436f, 6.184f)
				arcTo(4f, 4f, 207.00069f, false, true, 4.184f, 4.436f)
				curveTo(5.04f, 4f, 6.16f, 4f, 8.4f, 4f)
				close()
				// The lower hole starts at the radius-3 bend at the bottom of the V, climbs to (4,
				// 11.118), then follows the inner frame at x 4, y 18 and x 20. Against the outer
				// edges at x 2 and y 20, this leaves a frame 2 units thick, with radius-2 arcs at
				// the inner corners.
				moveTo(13.342f, 14.447f)
				arcTo(3f, 3f, 63.427277f, false, true, 10.658f, 14.447f)
				lineTo(4f, 11.118f)
				lineTo(4f, 13.6f)
				curveTo(4f, 14.753f, 4.001f, 15.498f, 4.048f, 16.064f)
				curveTo(4.092f, 16.608f, 4.168f, 16.809f, 4.218f, 16.908f)
				arcTo(2f, 2f, 152.99931f, false, false, 5.092f, 17.782f)
				curveTo(5.19f, 17.832f, 5.392f, 17.908f, 5.935f, 17.952f)
				curveTo(6.502f, 17.998f, 7.247f, 18f, 8.4f, 18f)
				lineTo(15.6f, 18f)
				curveTo(16.753f, 18f, 17.498f, 17.998f, 18.064f, 17.952f)
				curveTo(18.607f, 17.908f, 18.809f, 17.832f, 18.908f, 17.782f)
				arcTo(2f, 2f, 62.999317f, false, false, 19.782f, 16.908f)
				curveTo(19.832f, 16.809f, 19.908f, 16.608f, 19.952f, 16.064f)
				curveTo(19.998f, 15.498f, 20f, 14.753f, 20f, 13.6f)
				lineTo(20f, 11.118f)
				close()
				// The upper hole's lower edge, (4.008, 8.886) to (11.553, 12.658), has slope 0.5
				// like the lower hole's edge from (4, 11.118). The two edges are 2.236 apart
				// vertically, which is 2 units at right angles.
				moveTo(8.4f, 6f)
				curveTo(7.247f, 6f, 6.502f, 6.002f, 5.935f, 6.048f)
				curveTo(5.392f, 6.092f, 5.19f, 6.168f, 5.092f, 6.218f)
				arcTo(2f, 2f, 242.99931f, false, false, 4.218f, 7.092f)
				curveTo(4.168f, 7.191f, 4.092f, 7.392f, 4.048f, 7.936f)
				curveTo(4.026f, 8.204f, 4.014f, 8.513f, 4.008f, 8.886f)
				lineTo(11.553f, 12.658f)
				arcTo(1f, 1f, 116.55137f, false, false, 12.447f, 12.658f)
				lineTo(19.992f, 8.886f)
				arcTo(15f, 15f, 359.40524f, false, false, 19.952f, 7.936f)
				curveTo(19.908f, 7.392f, 19.832f, 7.191f, 19.782f, 7.092f)
				arcTo(2f, 2f, 332.99933f, false, false, 18.908f, 6.218f)
				curveTo(18.809f, 6.168f, 18.608f, 6.092f, 18.064f, 6.048f)
				curveTo(17.498f, 6.002f, 16.754f, 6f, 15.6f, 6f)
				close()
			}
		}.build().also { cachedIcon = it }
	}

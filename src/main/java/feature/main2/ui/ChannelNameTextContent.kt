/*
 * Draws the channel name as plain 16sp Text, colored with the text color from the theme's colorsV3
 * palette.
 */
package feature.main2.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

@Composable
internal fun ChannelNameTextContent(channelName: String) {
	val colors = BezierTheme.colorsV3
	val textSize = 16.sp
	Text(
		text = channelName,
		fontSize = textSize,
		color = colors.text
	)
}

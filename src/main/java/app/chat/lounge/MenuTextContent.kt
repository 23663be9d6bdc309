/*
 * Draws a menu label whose text comes from a composable lambda the caller supplies and whose font
 * weight depends on two counts.
 */
package app.chat.lounge

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import androidx.compose.ui.text.font.FontWeight

class MenuTextContent(
    private val drawText: @Composable () -> String,
    private val badgeCount: Int,
    private val totalCount: Int
) {

    @Composable
    private fun drawText() {
        // Inside this method, drawText refers to the constructor lambda rather than this function,
        // so this line calls the supplied text provider.
        val text = drawText.invoke()
        val fontSize = 16.sp
        // When both counts are zero or less, FontWeight.Normal is chosen; any positive count picks
        // FontWeight.Bold. For example, badge 0 and total 3 gives FontWeight.Bold.
        val fontWeight = if (badgeCount <= 0 && totalCount <= 0) FontWeight.Normal else {
            FontWeight.Bold
        }
        Text(
            text = text,
            color = BezierTheme.getColorsV3().textColor,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }

    @Composable
    operator fun invoke() {
        drawText()
    }
}

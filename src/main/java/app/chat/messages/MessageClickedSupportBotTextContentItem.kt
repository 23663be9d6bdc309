/*
 * Renders a support-bot text as a bold, single-line chip with a rounded background and a border.
 * Colors come from the theme, while size and padding are fixed here.
 */
package app.chat.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

@Composable
fun MessageClickedSupportBotTextContentItem(text: String) {
    val textColor = BezierTheme.colorsV3.textPrimary
    val fontSize = 14.sp

    // Modifier order matters: background and border come before padding, so both cover the padded
    // area. The border's 7dp corner radius is drawn over the background's 8dp one.
    Text(
        text = text,
        modifier = Modifier
            .wrapContentSize()
            .background(BezierTheme.colorsV3.bubbleBackground, RoundedCornerShape(8.dp))
            .border(1.dp, BezierTheme.colorsV3.bubbleBorder, RoundedCornerShape(7.dp))
            .padding(horizontal = 14.dp, vertical = 9.dp),
        color = textColor,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/*
 * The line above the oldest unread message of a chat: the new-messages label between two thin
 * lines, all in the theme's blue.
 */
package chat.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * Lays out a full-width row, padded 16dp at the sides and 8dp above and below, holding a
 * translated label between two 1dp rules; it takes no parameters and handles no taps, and it
 * repeats TextDivider's layout with a fixed color.
 */
@Composable
fun UnreadDividerItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both rules take weight 1f, so they split the width the label leaves equally: in a 360dp
        // row, 328dp after padding, a 100dp label plus 16dp of its padding leaves 106dp per rule.
        Box(modifier = Modifier.weight(1f).height(1.dp).background(BezierTheme.colors.blue))
        // maxLines = 1 keeps the row one line tall, however long the translation is.
        Text(
            translate(Defaults.newMessageDivider),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = BezierTheme.colors.blue,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
        // This rule must keep the first rule's weight, or the label moves off centre.
        Box(modifier = Modifier.weight(1f).height(1.dp).background(BezierTheme.colors.blue))
    }
}

/*
 * Draws a full-width broadcast row, an icon plus a one-line translated title, that reacts to
 * double taps and long presses. Double taps call the caller's onClick. Long presses run the
 * handler that was read from MessageCellHandlers.longClicker during composition, through onTap.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messages.container.longClicker
import app.messages.container.Callback
import app.extensions.noRippleCombinedClickable
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys as Defaults
import app.icons.TrendingLeftCircleFilled

/**
 * Row with the broadcast icon and its label.
 *
 * A long press goes to the cell's long-click handler.
 *
 * @param onClick Function that is called when the user double taps on this broadcast.
 **/
@Composable
fun MessageBroadcastContentItem(
    onClick: () -> Unit,
) {
    // Read here during composition, because a CompositionLocal's current value can't be read
    // inside the click lambda, which only captures this value.
    val callbacks = longClicker.current

    // fillMaxWidth makes the whole row width the touch target, not just the icon and text, and the
    // clickable shows no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleCombinedClickable(
                onLongClick = { onTap(callbacks) },
                onDoubleClick = onClick,
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services get only the title text next to
        // it.
        Icon(
            imageVector = BezierIcons.TrendingLeftCircleFilled.imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colorsV3.broadcastIcon,
        )

        // One line with an ellipsis, so a long translated title can't wrap and grow the row.
        Text(
            text = Defaults.broadcast().content().item().title().translate(),
            color = BezierTheme.colorsV3.textAccent,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Takes the handler as a parameter instead of reading the local itself, since it runs outside
 * composition.
 */
private fun onTap(callbacks: Callback) {
    callbacks.execute()
}

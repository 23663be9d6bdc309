/*
 * Draws a menu item's trailing indicator. It shows a plain formatted badge count when there are no
 * mentions or unread items, and the AlertContent badge otherwise.
 */
package app.chat.lounge

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.AlertContent
import app.ui.theme.BezierTheme
import app.util2.FormatUtils2

class MenuBadgeContent(
    private val mentionCount: Int,
    private val unreadCount: Int,
    private val badgeCount: Int
) {

    @Composable
    private fun drawBadge() {
        // Mentions and unread items take priority, so badgeCount is shown only when both are zero
        // or negative.
        if (mentionCount <= 0 && unreadCount <= 0) {
            val modifier = Modifier.padding(end = 4.dp)
            // A non-positive badgeCount gives an empty string, but the Text and its 4dp end
            // padding are still laid out; badge 5 shows LocaleManager's formatting of 5.
            val countText = if (badgeCount > 0) FormatUtils2.formatCountShort(badgeCount) else ""
            Text(
                text = countText,
                modifier = modifier,
                color = BezierTheme.getColorsV3().countTextColor(),
                fontSize = 16.sp
            )
        } else {
            AlertContent(
                countNew = mentionCount,
                countTotal = unreadCount
            )
        }
    }

    @Composable
    operator fun invoke() {
        drawBadge()
    }
}

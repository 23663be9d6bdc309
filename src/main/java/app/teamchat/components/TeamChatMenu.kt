/*
 * One row of the team chats menu (threads, saved, scheduled, activities): the icon, the label and
 * the counters beside it, drawn with the same pieces as the user chats lounge rows. dropdownCount
 * and defaultActionIcon are the row's mention and unread counts; badgeCount is a plain count shown
 * when both are zero.
 */
package app.teamchat.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.chat.lounge.MenuBadgeContent
import app.chat.lounge.MenuIconContent
import app.chat.lounge.MenuTextContent

@Composable
fun TeamChatMenu(
    name: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    badgeCount: Int = 0,
    dropdownCount: Int = 0,
    defaultActionIcon: Int = 0,
) {
    ListItemContainer(
        modifier = modifier,
        buttonStyle = ButtonStyle.S,
        leading = { MenuIconContent(icon)() },
        center = { MenuTextContent({ name }, dropdownCount, defaultActionIcon)() },
        trailing = { MenuBadgeContent(dropdownCount, defaultActionIcon, badgeCount)() },
    )
}

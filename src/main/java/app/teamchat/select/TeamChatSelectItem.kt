/*
 * Draws one row of the team chat picker: a profile image for the chat's type, the chat name, and a
 * check icon only when selected. The row sets no click handler of its own, so any tap handling
 * must come from the caller through modifier.
 */
package app.teamchat.select

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.Check
import app.teamchat.components.ZalsaNiaProfile
import app.teamchat.model.TeamChatModel
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
fun TeamChatSelectItem(
    teamChat: TeamChatModel,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    ListItemContainer(
        modifier = modifier,
        leading = {
            ZalsaNiaProfile(teamChat.profileType)
        },
        center = {
            Text(
                teamChat.chatName,
                color = BezierTheme.colorsV3.primaryTextColor,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = {
            if (selected) {
                Icon(
                    imageVector = ThemeDefaults.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = BezierTheme.colorsV3.selectedIconColor,
                )
            }
        }
    )
}

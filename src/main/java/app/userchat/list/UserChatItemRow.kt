/*
 * Draws one row of the user chat list from a UserChatItemState: the user's avatar, the user's
 * name with the chat's update time, the chat title and preview line in its own color, the chat's
 * tags, and the unread count (alerts take the place of unread when there are any).
 */
package app.userchat.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.chat.state2.UserChatItemState
import app.component.rememberAvatarPainter
import app.tag.tagContainer
import app.ui.theme.BezierTheme
import app.util2.FormatUtils2
import io.channel.bezier.component.Avatar

/**
 * The whole row is one ListItemContainer: the avatar goes in the leading slot, the text column in
 * the center slot and the count in the trailing slot. The caller's modifier applies only to the
 * container.
 */
@Composable
fun UserChatItem(
    state: UserChatItemState,
    modifier: Modifier = Modifier,
) = ListItemContainer(
    modifier = modifier,
    leading = {
        Avatar(painter = state.userProfileUrl.rememberAvatarPainter(), size = Avatar.AvatarSize.Size36)
    },
    center = { Column {
        // The assignee and time are measured at their own width first. The name, weighted with
        // fill = false, takes at most the space left and ellipsizes when it runs out.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = state.userName.orEmpty(),
                modifier = Modifier.weight(1f, fill = false),
                color = BezierTheme.colorsV3.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Drawn between the name and the time only when the state carries an assignee name. It
            // has one line and no ellipsis, so longer text is clipped.
            state.assigneeName?.let {
                Text(text = it, color = BezierTheme.colorsV3.textSecondary, fontSize = 13.sp, maxLines = 1)
            }
            // updatedAt is already a string, so it is drawn exactly as the state holds it.
            Text(text = state.updatedAt, color = BezierTheme.colorsV3.textSecondary, fontSize = 12.sp, maxLines = 1)
        }
        // With no title the line is left out entirely, and the preview moves up under the name.
        state.title?.let {
            Text(text = it, color = BezierTheme.colorsV3.textPrimary, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        // The preview's text and its color both come from the same userChatPreviewSubText, and it
        // may run to two lines.
        Text(
            text = state.userChatPreviewSubText.text(),
            color = colorResource(state.userChatPreviewSubText.textColorRes),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The check keeps an empty tag list from adding the container and its 4dp top gap.
        if (state.tagContainerElements.isNotEmpty()) {
            tagContainer(state.tagContainerElements, Modifier.padding(top = 4.dp))
        }
    } },
    trailing = {
        val count = if (state.alert > 0) state.alert else state.unread
        if (count > 0) {
            // For example, alert 2 and unread 5 show 2 in the warning color, while alert 0 and
            // unread 5 show 5 in the secondary color. When both are 0, nothing is drawn.
            Text(
                text = FormatUtils2.formatCountShort(count),
                modifier = Modifier.padding(end = 4.dp),
                color = if (state.alert > 0) BezierTheme.colorsV3.textWarning else BezierTheme.colorsV3.textSecondary,
                fontSize = 14.sp,
            )
        }
    },
)

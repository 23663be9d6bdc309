/*
 * One team chat row as the team chat lists, the share sheet and the meeting search draw it: the
 * chat's profile image, its name followed by the status emoji, a live-meeting mark, and the alert
 * count or, with no alerts, an unread dot. TeamChatItemState holds what the row shows and
 * toTeamChatItemState builds it from a TeamChatModel.
 */
package teamchat2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.VoiceWave
import app.teamchat.components.TeamChatProfileType
import app.teamchat.components.ZalsaNiaProfile
import app.teamchat.model.TeamChatModel
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Badge

data class TeamChatItemState(
    val profileType: TeamChatProfileType,
    val name: String,
    val statusEmoji: String?,
    val isLiveMeeting: Boolean,
    val alert: Int,
    val unread: Int,
)

fun TeamChatModel.toTeamChatItemState(): TeamChatItemState = TeamChatItemState(
    profileType = profileType,
    name = chatName,
    statusEmoji = managerStatusEmoji,
    isLiveMeeting = isLiveMeeting,
    alert = alert,
    unread = unread,
)

/**
 * The row itself takes no click; callers put theirs on the modifier. onAvatarClick, when given,
 * makes only the profile image tappable.
 */
@Composable
fun TeamChatItem(
    state: TeamChatItemState,
    modifier: Modifier = Modifier,
    onAvatarClick: (() -> Unit)? = null,
) {
    ListItemContainer(
        modifier = modifier,
        leading = {
            ZalsaNiaProfile(
                type = state.profileType,
                modifier = if (onAvatarClick != null) Modifier.clickable(onClick = onAvatarClick) else Modifier,
            )
        },
        center = {
            Text(
                text = listOfNotNull(state.name, state.statusEmoji).joinToString(" "),
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        trailing = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (state.isLiveMeeting) {
                    Icon(
                        imageVector = BezierIcons.VoiceWave.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = BezierTheme.colors.iconNeutral,
                    )
                }
                when {
                    state.alert > 0 -> Badge(text = state.alert.toString(), style = Badge.Color.Red)
                    state.unread > 0 -> Box(
                        Modifier
                            .size(6.dp)
                            .background(BezierTheme.colors.red, CircleShape),
                    )
                }
            }
        },
    )
}

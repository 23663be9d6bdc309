/*
 * Shows a chat's assigned team, assignee and followers as three clickable rows inside one card,
 * picked by the `PanelState` it is given. `UserChatAssigneesPanel` switches on the state; a loaded
 * state feeds one item composable per row. Each item wraps `ListItemContainer` with a fixed icon
 * and label from `AssigneesPanelComposables`, an optional profile and a trailing chevron. The
 * three click callbacks are passed straight through to their rows, and the panel holds no state of
 * its own.
 */
package app.chat.panel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.channel.bezier.component.AvatarGroup
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType
import app.component.DefaultProgressContent as defaultProgressContent
import app.component.rememberAvatarPainter
import app.icons.ChevronSmallRight
import app.ui.text.rememberEmojiPainter
import app.ui.theme.BezierTheme
import app.ui.theme.Icons
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Team
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import app.chat.panel.PanelState.Error as ErrorState
import app.chat.panel.PanelState.Loaded as LoadedState
import app.chat.panel.PanelState.Loading as LoadingState

/**
 * Draws a 24dp team emoji, a 6dp gap and the team name on one line, ellipsized; the 4dp end
 * padding keeps the text apart from whatever follows the profile.
 */
@Composable
private fun UserChatTeamProfile(
  team: Team,
  modifier: Modifier = Modifier,
) {
  Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
    Image(
      painter = rememberEmojiPainter(team.icon),
      contentDescription = null,
      modifier = Modifier.size(24.dp)
    )
    Spacer(Modifier.width(6.dp))
    Text(
      text = team.name,
      modifier = Modifier.padding(end = 4.dp),
      color = BezierTheme.colors.textSecondary,
      fontSize = 16.sp,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }
}

/**
 * Always draws one avatar per manager, but adds the name only when `singleOrNull` finds exactly
 * one. For example, three followers give three avatars and no name, one follower gives an avatar
 * plus its name, and an empty list gives an empty avatar group.
 */
@Composable
private fun UserChatManagersProfile(
  managers: List<Manager>,
  modifier: Modifier = Modifier,
) {
  Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
    AvatarGroup(managers.map { rememberAvatarPainter(it.avatarUrl) })

    managers.singleOrNull()?.let { manager ->
      Spacer(Modifier.width(6.dp))

      Text(
        text = manager.name,
        modifier = Modifier.padding(end = 4.dp),
        color = BezierTheme.colors.textSecondary,
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
  }
}

/**
 * Trailing chevron shared by all three rows, tinted with the same secondary text colour as the
 * profile names.
 */
@Composable
private fun RightChevronIcon() {
  Icon(
    imageVector = Icons.ChevronSmallRight.imageVector,
    contentDescription = null,
    tint = BezierTheme.colors.textSecondary,
    modifier = Modifier.size(24.dp)
  )
}

/**
 * `clickable` is chained onto the caller's modifier, so the whole container reacts to taps; a null
 * team leaves only the chevron.
 */
@Composable
private fun AssignedTeamItem(
  team: Team?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  ListItemContainer(
    modifier = modifier.clickable(onClick = onClick),
    leading = AssigneesPanelComposables.headerLambda,
    center = AssigneesPanelComposables.textLambdaB
  ) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
      if (team != null) {
        // `weight(1f, fill = false)` lets a long profile shrink and ellipsize so the chevron stays
        // visible, without stretching a short profile across the row.
        UserChatTeamProfile(team, modifier = Modifier.weight(1f, fill = false))

        Spacer(Modifier.width(6.dp))
      }

      RightChevronIcon()
    }
  }
}

/**
 * Wraps the single assignee in a one-element list so it reuses the avatar rendering, which then
 * always shows the name; a null assignee shows only the chevron.
 */
@Composable
private fun AssignedTeamMembersItem(
  manager: Manager?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  ListItemContainer(
    modifier = modifier.clickable(onClick = onClick),
    leading = AssigneesPanelComposables.iconLambda,
    center = AssigneesPanelComposables.textLambdaA
  ) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
      if (manager != null) {
        UserChatManagersProfile(
          managers = listOf(manager),
          modifier = Modifier.weight(1f, fill = false)
        )

        Spacer(Modifier.width(6.dp))
      }

      RightChevronIcon()
    }
  }
}

@Composable
private fun AssignedFollowersItem(
  followers: List<Manager>,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  ListItemContainer(
    modifier = modifier.clickable(onClick = onClick),
    leading = AssigneesPanelComposables.footerLambda,
    center = AssigneesPanelComposables.textLambdaC,
  ) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
      // With no followers only the chevron is drawn, so the row still opens its screen on click.
      if (followers.isNotEmpty()) {
        UserChatManagersProfile(
          managers = followers,
          modifier = Modifier.weight(1f, fill = false)
        )

        Spacer(Modifier.width(6.dp))
      }

      RightChevronIcon()
    }
  }
}

/**
 * The card is always drawn at full width, whatever the state.
 */
@Composable
fun UserChatAssigneesPanel(
  state: PanelState,
  onTeamClick: () -> Unit,
  onAssigneeClick: () -> Unit,
  onFollowersClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  SectionGroup(
    modifier = modifier.fillMaxWidth(),
    type = SectionGroupType.Card
  ) {
    when (state) {
      // On error the card is still drawn, just with no rows.
      ErrorState -> {}
      LoadingState -> defaultProgressContent()
      is LoadedState -> {
        // Rows always appear in this fixed order: team, assignee, then followers.
        AssignedTeamItem(team = state.team, onClick = onTeamClick)
        AssignedTeamMembersItem(manager = state.assignee, onClick = onAssigneeClick)
        AssignedFollowersItem(followers = state.followers, onClick = onFollowersClick)
      }
    }
  }
}

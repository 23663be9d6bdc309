/*
 * Renders two sectioned lists of channel profiles, one headed as seat-off and one as seat-on, both
 * built from the same row composable. Each group draws its header from a string resource, then one
 * clickable row per list entry in list order; an empty list still shows the header with no rows.
 * ShowChannelProfileWithOperatorStatus builds each row from a
 * ChannelProfileWithOperatorStatusState, and a tap hands that same state object back through the
 * caller's callback. ShowOperatorStatusTag colours the optional status badge from the operator
 * state.
 */
package assignstatus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import app.bezier.component.AlertContent
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel as SectionHeader
import app.bezier.component.addListItemPadding
import app.icons.ChevronSmallRight
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.model.OperatorStatusType
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.component.HorizontalSpacer
import app.component.rememberAvatarPainter

/**
 * This function does no filtering, so the caller decides which profiles belong in the seat-off
 * section.
 */
@Composable
internal fun ChannelProfileWithOperatorSeatOffGroup(
  channelProfileWithOperatorStatuses: ImmutableList<ChannelProfileWithOperatorStatusState>,
  onChannelProfileItemClick: (ChannelProfileWithOperatorStatusState) -> Unit,
  modifier: Modifier = Modifier,
) {
  SectionGroup(
    modifier = modifier,
    header = { SectionHeader(text = stringResource(R.string.multi_channel_setting_seat_off)) },
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Each lambda captures its own profile, so a tap reports that row's state rather than the
      // last item iterated.
      channelProfileWithOperatorStatuses.forEach { profile ->
        ShowChannelProfileWithOperatorStatus(
          channelProfileWithOperatorStatus = profile,
          onClick = { onChannelProfileItemClick(profile) },
        )
      }
    }
  }
}

/**
 * Same layout as the seat-off group; only the header string and the callback parameter name
 * differ.
 */
@Composable
internal fun ChannelProfileWithOperatorSeatOnGroup(
  channelProfileWithOperatorStatuses: ImmutableList<ChannelProfileWithOperatorStatusState>,
  onItemClick: (ChannelProfileWithOperatorStatusState) -> Unit,
  modifier: Modifier = Modifier,
) {
  SectionGroup(
    modifier = modifier,
    header = { SectionHeader(text = stringResource(R.string.multi_channel_setting_seat_on)) },
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      channelProfileWithOperatorStatuses.forEach { profile ->
        ShowChannelProfileWithOperatorStatus(
          channelProfileWithOperatorStatus = profile,
          onClick = { onItemClick(profile) },
        )
      }
    }
  }
}

@Composable
private fun ShowChannelProfileWithOperatorStatus(
  channelProfileWithOperatorStatus: ChannelProfileWithOperatorStatusState,
  onClick: () -> Unit,
) {
  // clickable is applied before addListItemPadding, so the padded area also responds to taps.
  ListItemContainer(
    modifier = Modifier
      .clickable { onClick() }
      .addListItemPadding(),
    leading = {
      Avatar(
        painter = rememberAvatarPainter(channelProfileWithOperatorStatus.avatarUrl),
        size = Avatar.AvatarSize.Size30
      )
    },
    center = {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f) gives the name only the width left after the badge, so a long name ellipsizes
        // on one line instead of pushing the badge out.
        Text(
          text = channelProfileWithOperatorStatus.channelName,
          color = BezierTheme.colors.textColor,
          fontSize = 16.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          modifier = Modifier.weight(1f)
        )
        // With no status type, neither the spacer nor the badge is drawn, so the name fills the
        // row.
        channelProfileWithOperatorStatus.statusType?.let {
          HorizontalSpacer(8.dp)
          ShowOperatorStatusTag(type = it)
        }
      }
    },
    trailing = {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // alert is passed as the new count and unread as the total count.
        AlertContent(
          countNew = channelProfileWithOperatorStatus.alert,
          countTotal = channelProfileWithOperatorStatus.unread
        )
        HorizontalSpacer(6.dp)
        Icon(
          imageVector = BezierIcons.ChevronSmallRight.imageVector,
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = BezierTheme.colors.iconColor,
        )
      }
    },
  )
}

@Composable
private fun ShowOperatorStatusTag(type: OperatorStatusType.Type) {
  // The when is used as an expression, so it must cover every StateValue: Active maps to green,
  // Away to orange and Off to the neutral colour.
  Badge(
    text = type.getName(),
    style = when (type.state) {
      OperatorStatusType.StateValue.Active -> Badge.Color.Green
      OperatorStatusType.StateValue.Away -> Badge.Color.Orange
      OperatorStatusType.StateValue.Off -> Badge.Color.Normal
    },
    size = Badge.Size.S,
  )
}

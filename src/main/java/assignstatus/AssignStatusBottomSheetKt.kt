/*
 * Shows a bottom sheet that lists channels with their chat and meeting counts, so the user can
 * pick one. AssignStatusBottomSheet reads the channel list from the view model it is given and
 * hands each channel to ChannelStatusListItem. That row lays out the avatar, the name, the two
 * count chips drawn by ChannelAssignStatus, and a chevron. A tap on a row reports that channel
 * through onChannelClick, and closing the sheet goes through onDismiss. None of these functions
 * hold state of their own.
 */
package assignstatus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import channel.ChannelAssignedChats
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.rememberAvatarPainter
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import app.icons.CallFilled
import app.icons.ChatBubbleAlt
import app.icons.ChevronSmallRight
import io.channel.bezier.component.Avatar
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun AssignStatusBottomSheet(
    bottomSheetState: AssignStatusState,
    onChannelClick: (ChannelAssignedChats) -> Unit,
    onDismiss: () -> Unit,
) {
    // Closing the sheet from outside calls onDismiss; choosing a channel does not close the sheet
    // here.
    BaseBottomSheetDialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // 타이틀
            SectionLabel(
                Defaults.multiChannelSetting.title.key.translate(),
                modifier = Modifier.padding(horizontal = 10.dp),
            )

            // 채널 목록
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Keying items by channel.id keeps each row tied to its channel when the list
                // reorders, not to its position. The ids must be unique within channels, because
                // LazyColumn fails on duplicate keys.
                items(
                    items = bottomSheetState.channelAssignedChatsList,
                    key = { channel -> channel.id },
                ) { channel ->
                    val itemOnClick = remember(onChannelClick, channel) {
                        {
                            // remember is keyed on both the callback and the channel, so the
                            // lambda is rebuilt only when either one changes. Otherwise a new
                            // instance would be created on every recomposition.
                            onChannelClick(channel)
                        }
                    }
                    // clickable is applied before addListItemPadding, so the padded area also
                    // counts as part of the touch target.
                    ChannelStatusListItem(
                        channel = channel,
                        modifier = Modifier
                            .clickable(
                                onClick = itemOnClick,
                            )
                            .addListItemPadding(),
                    )
                }

                item {
                }
            }
        }
    }
}

// 상태 칩 렌더링 함수
@Composable
private fun ChannelAssignStatus(
    chatCount: Int,
    meetCount: Int,
    isCapacityReached: Boolean,
    hasMeetings: Boolean,
) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chat icon and its count share one color. It is statusActive only when
        // isCapacityReached is true, whatever chatCount is.
        val chatColor = if (isCapacityReached) {
            BezierTheme.colorsV3.statusActive
        } else {
            BezierTheme.colorsV3.statusInactive
        }
        // 채팅 칩
        Icon(
            imageVector = BezierIcons.ChatBubbleAlt.imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = chatColor,
        )
        Spacer(Modifier.width(4.dp))
        // maxLines = 1 keeps a multi-digit count on one line beside its icon.
        Text(
            text = chatCount.toString(),
            color = chatColor,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            maxLines = 1,
        )

        // The meeting chip's color depends only on hasMeetings, not on meetCount. For example,
        // meetCount 0 with hasMeetings true still renders as statusActive.
        Spacer(Modifier.width(10.dp))
        // 미팅 상태 칩
        val meetColor = if (hasMeetings) {
            BezierTheme.colorsV3.statusActive
        } else {
            BezierTheme.colorsV3.statusInactive
        }
        Icon(
            imageVector = BezierIcons.CallFilled.imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = meetColor,
            )
        Spacer(Modifier.width(4.dp))
        Text(
            text = meetCount.toString(),
            color = meetColor,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            maxLines = 1,
        )
    }
}

// 채널 아이템 렌더링 함수
@Composable
private fun ChannelStatusListItem(
    channel: ChannelAssignedChats,
    modifier: Modifier = Modifier,
) {
    // heightIn keeps each row at least 48dp tall even when the content is shorter. There is no end
    // padding here; the 6dp trailing Spacer mirrors the 6dp start padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(
                start = 6.dp,
                top = 8.dp,
                bottom = 8.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 1. 채널 아바타
        Avatar(
            painter = rememberAvatarPainter(url = channel.avatarUrl),
            size = Avatar.AvatarSize.Size24,
        )

        // The name Text below takes weight(1f), so it absorbs all leftover width and ellipsizes
        // long names. This keeps the avatar, the chips and the chevron at their full size.
        Spacer(Modifier.width(12.dp))

        // 2. 채널명
        Text(
            text = channel.name,
            modifier = Modifier
                .weight(1f),
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(Modifier.width(10.dp))

        // 3. 상태칩
        ChannelAssignStatus(
            chatCount = channel.chatCount,
            meetCount = channel.meetCount,
            isCapacityReached = channel.isCapacityReached,
            hasMeetings = channel.hasMeetings,
        )

        // The chevron is decorative and has no click handler of its own; taps are handled by the
        // row's modifier.
        Spacer(Modifier.width(10.dp))
        // 4. 화살표 아이콘
        Icon(
            imageVector = BezierIcons.ChevronSmallRight.imageVector,
            contentDescription = null,
            tint = BezierTheme.colorsV3.iconSecondary,
            modifier = Modifier.size(24.dp)
        )
        // This spacer gives the chevron the same 6dp inset on the right as the start padding gives
        // on the left.
        Spacer(Modifier.width(6.dp))
    }
}

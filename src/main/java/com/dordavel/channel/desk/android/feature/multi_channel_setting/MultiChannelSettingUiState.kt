/*
 * Derives everything the channel screen shows from one list of channel operator statuses plus a
 * bottom-sheet state. Chat and meet counts per channel are summed from opened badges and then
 * totaled, and channels are split into active and inactive profile lists by whether their operator
 * is on. All derived values are computed once at construction, so any change needs a new copy.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting

import assignstatus.ChannelProfileWithOperatorStatusState
import assignstatus.AssignStatusState
import channel.ChannelAssignedChats
import channel.ChannelOperatorStatus
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal data class MultiChannelSettingUiState(
    val channelOperatorStatuses: ImmutableList<ChannelOperatorStatus>,
    val bottomSheetState: BottomSheetState,
) {
    sealed interface BottomSheetState {
        data class ShowAssignStatusBottomSheet(
            val state: AssignStatusState
        ): BottomSheetState
        object Hidden: BottomSheetState
    }

    /**
     * Example: badges AssigneeChat 2, AssigneeChat 3 and AssigneeMeet 1 give chatCount 5 and
     * meetCount 1; other badge types are ignored, and a channel with no matching badge counts 0.
     */
    val channelSummaries: ImmutableList<ChannelAssignedChats> = channelOperatorStatuses.map {
        ChannelAssignedChats(
            id = it.channel.id,
            avatarUrl = it.channel.avatarUrl,
            name = it.channel.name,
            chatCount = it.openedBadges.filter { badge -> badge.type == OpenedBadge.Type.AssigneeChat }.sumOf { it.count },
            meetCount = it.openedBadges.filter { badge -> badge.type == OpenedBadge.Type.AssigneeMeet }.sumOf { it.count },
            autoAssignCapacity = it.autoAssignCapacity
        )
    }.toImmutableList()

    /**
     * Totals span every channel, active or not.
     */
    val totalAssigneeChats: Int = channelSummaries.sumOf { it.chatCount }
    val totalMeetChats: Int = channelSummaries.sumOf { it.meetCount }

    private fun toProfiles(list: List<ChannelOperatorStatus>): ImmutableList<ChannelProfileWithOperatorStatusState> =
        list.map {
            ChannelProfileWithOperatorStatusState(
                channelId = it.channel.id,
                channelName = it.channel.name,
                avatarUrl = it.channel.avatarUrl,
                statusType = (it.operator as? ChannelOperatorStatus.OperatorStatus2.On)?.operatorStatusType,
                alert = it.managerBadge.alert,
                unread = it.managerBadge.unread
            )
        }.toImmutableList()

    /**
     * The two lists split the input by isOn and keep its order.
     */
    val activeChannels: ImmutableList<ChannelProfileWithOperatorStatusState> =
        toProfiles(channelOperatorStatuses.filter { it.operator.isOn() })

    val inactiveChannels: ImmutableList<ChannelProfileWithOperatorStatusState> =
        toProfiles(channelOperatorStatuses.filter { !it.operator.isOn() })

    val activeChannelsPresent = activeChannels.isNotEmpty()
}

/*
 * User events from the channel list screen. Plain clicks carry no data, while status and profile
 * clicks carry the tapped channel's summary or profile state, so handlers need no lookup.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting

import assignstatus.ChannelProfileWithOperatorStatusState
import channel.ChannelAssignedChats

internal sealed interface ChannelListEvent {
    object OnAddClick : ChannelListEvent
    object OnRefreshClick : ChannelListEvent
    object OnBackClick : ChannelListEvent
    object OnCloseClick : ChannelListEvent
    object OnRetryClick : ChannelListEvent
    data class OnChannelStatusClick(
        val channelAssignedChats: ChannelAssignedChats
    ) : ChannelListEvent
    /**
     * Carries the same profile type that the UI state builds for its active and inactive rows.
     */
    data class OnChannelProfileWithOperatorClick(
        val channelProfileWithOperatorStatusState: ChannelProfileWithOperatorStatusState
    ): ChannelListEvent
}

/*
 * What the assign-status bottom sheet lists: every channel with its assigned chat and meet counts.
 */
package assignstatus

import channel.ChannelAssignedChats
import kotlinx.collections.immutable.ImmutableList

data class AssignStatusState(
    val channelAssignedChatsList: ImmutableList<ChannelAssignedChats>,
)

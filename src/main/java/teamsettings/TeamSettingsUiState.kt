/*
 * Immutable snapshot of team settings screen state: the available channel operations, the selected
 * one, the auto-assign choice, which selector is open, and paid status.
 */
package teamsettings

import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.enumerate.AutoAssignOption
import io.channel.desk.android.domain.model.ChannelOperation

internal data class TeamSettingsUiState(
    val channelOperations: ImmutableList<ChannelOperation>,
    val currentChannelOperation: ChannelOperation,
    val autoAssignOption: AutoAssignOption,
    val isDefaultOperation: Boolean,
    val isChannelOperationSelectorShowing: Boolean,
    val isAutoAssignOptionSelectorShowing: Boolean,
    val isPaid: Boolean
)

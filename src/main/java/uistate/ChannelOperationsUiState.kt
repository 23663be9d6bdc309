/*
 * The channel operations list as the screen shows it: the channel's operations, sorted (default
 * ones first, then those in operation, then by name), and the search query typed so far.
 */
package uistate

import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.collections.immutable.ImmutableList

data class ChannelOperationsUiState(
    val operations: ImmutableList<ChannelOperation>,
    val searchQuery: String,
)

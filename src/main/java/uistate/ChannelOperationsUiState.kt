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
) {
    /** The operations whose name holds the search query, in the same order; all of them while it is blank. */
    val filteredOperations: List<ChannelOperation> =
        operations.filter { searchQuery.isBlank() || it.name.contains(searchQuery, ignoreCase = true) }
}

/*
 * Immutable snapshot of the teammate rows, search query and removal flag.
 */
package teammates

import app.manager.list.ManagerOnlineItem
import kotlinx.collections.immutable.ImmutableList

data class TeammatesUiState(
    val managerOnlineItems: ImmutableList<ManagerOnlineItem>,
    val query: String,
    val isRemoved: Boolean,
)

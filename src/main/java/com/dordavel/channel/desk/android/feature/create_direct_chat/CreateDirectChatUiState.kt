/*
 * Immutable screen state for picking managers for a direct chat; managersEmpty and
 * hasSelectedManagers are computed once from the list and the selected ids at construction.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

data class CreateDirectChatUiState(
    val isCreating: Boolean,
    val searchQuery: String,
    val managers: List<ManagerSelectionUiModel>,
    val selectedManagerIds: Set<String>,
    val selectedManagers: List<ManagerSelectionUiModel>,
    val isAllManagersEmpty: Boolean,
) {
    val managersEmpty = managers.isEmpty()

    val hasSelectedManagers = selectedManagerIds.isNotEmpty()

    companion object {
        // Starting state: nothing selected and no managers, with isAllManagersEmpty set to true.
        val EMPTY = CreateDirectChatUiState(false, "", emptyList(), setOf(), emptyList(), true)
    }
}

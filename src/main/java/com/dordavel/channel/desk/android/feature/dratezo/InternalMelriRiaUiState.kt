/*
 * Keeps the invite screen's manager list as an immutable snapshot: the full list with checked
 * flags, plus the subset that matches the search query. Every change returns a copy. Lazy
 * properties belong to each instance, so the derived lists are computed again on the first read of
 * each new snapshot. toUiModel splits the filtered subset into available managers and managers
 * already in the chat for display.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import io.channel.desk.android.domain.model.Manager
import kotlinx.collections.immutable.toImmutableList
import app.invite.InvitableManager
import app.manager2.matchQuery

data class InternalMelriRiaUiState(
    val searchingQuery: String,
    val allInvitableManagers: List<InvitableManagerItemState>,
    private val invitableManagersLazyFilteredBySearchingQuery: List<InvitableManagerItemState>,
) {

    private fun filterBySearchQuery(
        managers: List<InvitableManagerItemState>,
        query: String,
    ): List<InvitableManagerItemState> =
        managers.filter { invitableItemState ->
            invitableItemState.invitableManager.manager.matchQuery(query) != Manager.QueryResult.NotMatched
        }

    private val firstFilteredManagers: List<InvitableManagerItemState> by lazy {
        invitableManagersLazyFilteredBySearchingQuery.filter {
            it.invitableManager.isNotInChat
        }
    }

    private val secondFilteredManagers: List<InvitableManagerItemState> by lazy {
        invitableManagersLazyFilteredBySearchingQuery.filter {
            it.invitableManager.isInChat
        }
    }

    val selectedManagers: List<InvitableManager> by lazy {
        allInvitableManagers.filter { it.isChecked }.map { it.invitableManager }
    }

    fun clearSearchQuery(): InternalMelriRiaUiState =
        copy(
            searchingQuery = "",
            invitableManagersLazyFilteredBySearchingQuery = allInvitableManagers
        )

    /**
     * This filters with the query already stored, so callers must copy in the new searchingQuery
     * before calling it. clearSearchQuery resets the query and the subset together.
     */
    fun applySearchQuery(): InternalMelriRiaUiState =
        copy(
            invitableManagersLazyFilteredBySearchingQuery = filterBySearchQuery(allInvitableManagers, searchingQuery)
        )

    /**
     * hasAnyCheckedManager reads the full list, so a checked manager hidden by the current
     * filter still counts as selected.
     */
    fun toUiModel(): MelriRiaUiState =
        MelriRiaUiState(
            searchingQuery = searchingQuery,
            managersInChat = secondFilteredManagers.toImmutableList(),
            managersNotInChat = firstFilteredManagers.toImmutableList(),
            hasAnyCheckedManager = allInvitableManagers.any { it.isChecked }
        )

    private fun List<InvitableManagerItemState>.toggleSelection(
        manager: InvitableManager,
    ): List<InvitableManagerItemState> =
        map { item ->
            if (item.invitableManager == manager) item.copy(isChecked = !item.isChecked)
            else item
        }

    /**
     * Both lists are toggled so the filtered view shows the change without filtering again.
     * Matching uses equality, so every entry equal to the manager flips.
     */
    fun toggleManager(invitableManager: InvitableManager): InternalMelriRiaUiState =
        copy(
            allInvitableManagers = allInvitableManagers.toggleSelection(invitableManager),
            invitableManagersLazyFilteredBySearchingQuery = invitableManagersLazyFilteredBySearchingQuery.toggleSelection(invitableManager)
        )

    /**
     * Rebuilds the list from fresh managers and keeps checks by equality with the previous
     * selection. If A was checked and [A, B] is passed in, A stays checked and B starts unchecked.
     * The filter is then applied again with the current query.
     */
    fun withSelectedManagers(
        allInvitableManagers: List<InvitableManager>,
    ): InternalMelriRiaUiState {
        val previousSelected = selectedManagers
        val previousIds = previousSelected.toSet()
        val list = allInvitableManagers.map { manager ->
            InvitableManagerItemState(
                invitableManager = manager,
                isChecked = previousIds.contains(manager)
            )
        }
        return copy(
            allInvitableManagers = list,
            invitableManagersLazyFilteredBySearchingQuery = filterBySearchQuery(
                managers = list,
                query = searchingQuery
            )
        )
    }
}

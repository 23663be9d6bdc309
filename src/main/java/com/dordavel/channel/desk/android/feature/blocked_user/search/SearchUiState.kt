/*
 * Models every state the blocked-user search screen can show as one sealed type, so a when over it
 * covers loading, empty results, empty history, history and results.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.model.local.SearchHistory
import feature.main2.ui.UserListItemState

/**
 * Every case carries searchText, so the query survives any state change.
 */
sealed interface SearchUiState {
    val searchText: String

    data class Loading(override val searchText: String) : SearchUiState
    data class EmptySearchResult(override val searchText: String) : SearchUiState
    data class EmptyHistory(override val searchText: String) : SearchUiState
    data class History(
        override val searchText: String,
        val historyList: ImmutableList<SearchHistory>,
    ) : SearchUiState

    data class SearchResult(
        override val searchText: String,
        val users: ImmutableList<UserListItemState>,
    ) : SearchUiState
}

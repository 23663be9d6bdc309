/*
 * User inputs sent to the search logic, from typing and clearing to taps on history or users.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import io.channel.desk.android.domain.model.local.SearchHistory

sealed interface SearchEvent {
    data object OnBackClick : SearchEvent
    /**
     * Deleting needs the whole entry, while a history tap passes only its text.
     */
    data class OnHistoryDeleteClick(val searchHistory: SearchHistory) : SearchEvent
    data class OnHistoryClick(val searchText: String) : SearchEvent
    data object OnRetryClick : SearchEvent
    data class OnSearchInputChanged(val searchText: String) : SearchEvent
    data object OnClearClick : SearchEvent
    data class OnUserClick(val userId: String) : SearchEvent
}

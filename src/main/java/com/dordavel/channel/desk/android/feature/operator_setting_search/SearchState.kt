/*
 * Models the search screen's states, each carrying the query it belongs to: idle with an empty
 * query, searching, showing recent histories, or finished with results.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.local.SearchHistory
import app.presence.ManagerOperatorStatus

sealed interface SearchState {
    val searchingQuery: String

    object IdleSearchState : SearchState {
        override val searchingQuery: String = ""
    }

    data class Searching(
        override val searchingQuery: String,
    ) : SearchState

    data class RecentSearchedHistories(
        override val searchingQuery: String,
        val histories: List<SearchHistory>,
    ) : SearchState

    /**
     * Results come as two lists: managers paired with operator status, and managers in settlement.
     */
    data class Searched(
        override val searchingQuery: String,
        val searchedManagersOperatorStatuses: List<ManagerOperatorStatus>,
        val searchedManagersInSettlement: List<Manager>,
    ) : SearchState
}

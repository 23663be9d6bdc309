/*
 * Models the phases of the manager search screen, each exposing the query it belongs to.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import app.teamchat.model.TeamChatModel
import feature.main2.ui.ManagerWithOnlineListItemState

sealed interface SearchingState {
    val searchingQuery: String

    /**
     * Initial state before any query is entered.
     */
    data object Empty : SearchingState {
        override val searchingQuery: String = ""
    }

    /**
     * A query is in flight and no results exist yet.
     */
    data class Searching(override val searchingQuery: String) : SearchingState

    /**
     * Finished search holding matched managers and team chats for the query.
     */
    data class Searched(
        override val searchingQuery: String,
        val searchedManagerOnlineItems: List<ManagerWithOnlineListItemState>,
        val searchedZalsaNia: List<TeamChatModel>
    ) : SearchingState

    /**
     * Shows earlier queries as plain strings in place of results.
     */
    data class RecentSearchedHistories(
        override val searchingQuery: String,
        val histories: List<String>
    ) : SearchingState
}

/*
 * Holds one saved search history entry for a channel as an immutable value.
 */
package app.entity

import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory

/**
 * The query may be null, while searchCommands must be passed and may be empty.
 */
data class SearchCommandHistoryEntity(
    val id: String,
    val channelId: String,
    val searchType: SearchCommandHistory.Type,
    val query: String?,
    val searchCommands: List<SearchCommand>,
    val lastUpdated: Long,
)

/*
 * Declares per-channel search command history storage filtered by a list of
 * SearchCommandHistory.Type values, read once or as a flow, with each entry updated or deleted as
 * a whole object.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.flow.Flow

interface SearchCommandHistoryRepository {
    suspend fun fetchSearchCommandHistories(channelId: String, types: List<SearchCommandHistory.Type>): List<SearchCommandHistory>

    fun observeSearchCommandHistories(channelId: String, types: List<SearchCommandHistory.Type>): Flow<List<SearchCommandHistory>>

    suspend fun saveSearchCommandHistory(searchCommandHistory: SearchCommandHistory)

    suspend fun deleteSearchCommandHistory(searchCommandHistory: SearchCommandHistory)
}

/*
 * Contract for a channel's stored search command history, filtered by a list of types, offering a
 * Flow to observe changes, a one-shot suspending read, and saving or deleting a single entry.
 */
package repository

import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.flow.Flow

interface SearchCommandRepository {
    fun observeSearchCommandHistory(
        channelId: String,
        types: List<SearchCommandHistory.Type>
    ): Flow<List<SearchCommandHistory>>

    suspend fun getSearchCommandHistory(
        channelId: String,
        types: List<SearchCommandHistory.Type>
    ): List<SearchCommandHistory>

    suspend fun saveSearchCommand(searchCommandHistory: SearchCommandHistory)
    suspend fun deleteSearchCommand(searchCommandHistory: SearchCommandHistory)
}

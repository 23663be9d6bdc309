/*
 * Exposes search command history for a channel by passing each call straight to the local data
 * source given at construction, with no caching or changes of its own, so the channel id and type
 * list reach that source unchanged.
 */
package repository

import io.channel.desk.android.domain.model.local.SearchCommandHistory
import app.teamchat.repository.SearchCommandHistoryRepository
import kotlinx.coroutines.flow.Flow

class SearchCommandHistoryRepositoryImpl(
    private val localSearchCommandHistoryDataSource: SearchCommandHistoryRepository
) : SearchCommandRepository {

    override suspend fun getSearchCommandHistory(
        channelId: String,
        types: List<SearchCommandHistory.Type>
    ): List<SearchCommandHistory> {
        // The result is whatever the data source returns for this channel and these types; an
        // empty type list is passed on as is.
        return localSearchCommandHistoryDataSource.fetchSearchCommandHistories(channelId, types)
    }

    override fun observeSearchCommandHistory(
        channelId: String,
        types: List<SearchCommandHistory.Type>
    ): Flow<List<SearchCommandHistory>> {
        return localSearchCommandHistoryDataSource.observeSearchCommandHistories(channelId, types)
    }

    override suspend fun saveSearchCommand(searchCommandHistory: SearchCommandHistory) {
        localSearchCommandHistoryDataSource.saveSearchCommandHistory(searchCommandHistory)
    }

    override suspend fun deleteSearchCommand(searchCommandHistory: SearchCommandHistory) {
        localSearchCommandHistoryDataSource.deleteSearchCommandHistory(searchCommandHistory)
    }

}

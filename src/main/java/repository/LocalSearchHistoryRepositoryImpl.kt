/*
 * Forwards search-history reads and writes to the local data source without changing arguments or
 * results. Observation returns the data source's Flow for one channel and search type, so
 * collectors see later inserts and deletes through that same stream.
 */
package repository

import app.teamchat.repository.SearchHistoryRepository as LocalSearchHistoryDataSource
import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.coroutines.flow.Flow

class LocalSearchHistoryRepositoryImpl(
    private val localSearchHistoryDataSource: LocalSearchHistoryDataSource
) : SearchHistoryRepository {
    override fun observeSearchHistories(channelId: String, searchType: String): Flow<List<SearchHistory>> =
        localSearchHistoryDataSource.observeSearchHistories(channelId, searchType)

    override suspend fun insertSearchHistory(searchHistory: SearchHistory) =
        localSearchHistoryDataSource.saveSearchHistory(searchHistory)

    override suspend fun deleteSearchHistory(searchHistory: SearchHistory) =
        localSearchHistoryDataSource.removeSearchHistory(searchHistory)

    /**
     * Deletes the channel's entries of that search type with that query; with no channel or no
     * query there is nothing to match.
     */
    override suspend fun deleteSearchHistory(channelId: String?, queryType: String, query: String?) {
        if (channelId != null && query != null) {
            localSearchHistoryDataSource.deleteSearchHistoryQuery(channelId, queryType, query)
        }
    }

    /**
     * Saves a history entry for the channel, search type and query, stamped now.
     */
    override suspend fun addSearchHistory(
        channelId: String,
        searchType: String,
        query: String
    ) = localSearchHistoryDataSource.saveSearchHistory(SearchHistory(channelId, searchType, query))
}

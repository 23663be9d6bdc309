/*
 * Implements the search-history repository on a local DAO, converting between domain objects and
 * stored entities with SearchHistoryMapper in both directions. Reads return a Flow that re-maps
 * every list the DAO emits. Saves and removals are suspend calls that map the domain object to an
 * entity before handing it to the DAO.
 */
package app.datasource.local

import app.data.dao.SearchHistoryDao
import app.entity.toSearchHistory
import app.entity.toSearchHistoryEntity
import app.teamchat.repository.SearchHistoryRepository
import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalSearchHistoryDataSourceImpl(
    private val dao: SearchHistoryDao
) : SearchHistoryRepository {
    override fun observeSearchHistories(
        channelId: String,
        searchType: String
    ): Flow<List<SearchHistory>> {
        // Every list the DAO flow emits for this channel and type is converted element by element,
        // so subscribers always receive domain objects.
        return dao.observeByType(
            channelId = channelId,
            searchType = searchType
        ).map { list ->
            list.map { it.toSearchHistory() }
        }
    }

    override suspend fun saveSearchHistory(searchHistory: SearchHistory) {
        dao.insert(searchHistory.toSearchHistoryEntity())
    }

    override suspend fun removeSearchHistory(searchHistory: SearchHistory) {
        dao.delete(searchHistory.toSearchHistoryEntity())
    }

    override suspend fun deleteSearchHistoryQuery(
        channelId: String,
        searchType: String,
        query: String
    ) {
        // Deletes by channel, type and query text rather than by entity, so callers need no
        // SearchHistory object.
        dao.deleteByQuery(
            channelId = channelId,
            searchType = searchType,
            query = query
        )
    }
}

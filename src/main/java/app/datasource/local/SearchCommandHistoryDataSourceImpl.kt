/*
 * Maps SearchCommandHistoryRepository onto SearchCommandHistoryDao, scoping reads by channel and a
 * list of history types. Both the Flow and the one-shot read forward channel and types unchanged
 * and convert each returned entity. Insert and delete convert the model to its entity first, and
 * the class keeps no state of its own.
 */
package app.datasource.local

import app.data.dao.SearchCommandHistoryDao
import app.entity.toSearchCommandHistory
import app.entity.toSearchCommandHistoryEntity
import app.teamchat.repository.SearchCommandHistoryRepository
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchCommandHistoryDataSourceImpl(
    private val searchCommandHistoryDao: SearchCommandHistoryDao,
) : SearchCommandHistoryRepository {
    override fun observeSearchCommandHistories(
        channelId: String,
        types: List<SearchCommandHistory.Type>,
    ): Flow<List<SearchCommandHistory>> =
        searchCommandHistoryDao.observeByTypes(channelId, types)
            .map { searchCommandHistories -> searchCommandHistories.map { it.toSearchCommandHistory() } }

    override suspend fun fetchSearchCommandHistories(
        channelId: String,
        types: List<SearchCommandHistory.Type>,
    ): List<SearchCommandHistory> =
        searchCommandHistoryDao.getByTypes(channelId, types)
            .map { it.toSearchCommandHistory() }

    override suspend fun saveSearchCommandHistory(searchCommandHistory: SearchCommandHistory) {
        searchCommandHistoryDao.insert(searchCommandHistory.toSearchCommandHistoryEntity())
    }

    override suspend fun deleteSearchCommandHistory(searchCommandHistory: SearchCommandHistory) {
        // Deletion sends a freshly converted entity, so whatever the DAO uses to match a row must
        // survive the model-to-entity conversion.
        searchCommandHistoryDao.delete(searchCommandHistory.toSearchCommandHistoryEntity())
    }
}

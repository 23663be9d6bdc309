/*
 * Declares the contract for a channel's saved search queries, split by search type, with a
 * reactive read and suspending writes.
 */
package repository

import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.coroutines.flow.Flow

interface SearchHistoryRepository {
    fun observeSearchHistories(channelId: String, searchType: String): Flow<List<SearchHistory>>

    suspend fun insertSearchHistory(searchHistory: SearchHistory)

    suspend fun deleteSearchHistory(searchHistory: SearchHistory)

    suspend fun deleteSearchHistory(channelId: String?, queryType: String, query: String?)

    suspend fun addSearchHistory(channelId: String, searchType: String, query: String)
}

/*
 * Declares search history storage observed per channel and search type, with entries updated or
 * removed as objects, or deleted by channel, type and query text.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.coroutines.flow.Flow

interface SearchHistoryRepository {
    fun observeSearchHistories(channelId: String, searchType: String): Flow<List<SearchHistory>>

    suspend fun saveSearchHistory(searchHistory: SearchHistory)

    suspend fun removeSearchHistory(searchHistory: SearchHistory)

    suspend fun deleteSearchHistoryQuery(channelId: String, searchType: String, query: String)
}

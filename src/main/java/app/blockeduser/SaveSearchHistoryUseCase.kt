/*
 * Builds a SearchHistory from the channel and query with the fixed blocked-user type tag and
 * passes it to the repository's insertSearchHistory.
 */
package app.blockeduser

import io.channel.desk.android.domain.model.local.SearchHistory
import repository.SearchHistoryRepository

class SaveSearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    suspend fun save(channelId: String?, query: String?) {
        return searchHistoryRepository.insertSearchHistory(SearchHistory(
            channelId = channelId,
            query = query,
            searchType = "BlockedUserSearchType"
        ))
    }
}

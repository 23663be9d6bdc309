/*
 * Passes the given search history straight to the repository's deleteSearchHistory.
 */
package app.blockeduser

import io.channel.desk.android.domain.model.local.SearchHistory
import repository.SearchHistoryRepository

class DeleteSearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    suspend fun delete(searchHistory: SearchHistory) {
        return searchHistoryRepository.deleteSearchHistory(searchHistory)
    }
}

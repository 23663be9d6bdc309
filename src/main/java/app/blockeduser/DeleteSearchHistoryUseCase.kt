/*
 * Passes the given search history, which may be null, straight to the repository's
 * insertSearchHistory.
 */
package app.blockeduser

import io.channel.desk.android.domain.model.local.SearchHistory
import repository.SearchHistoryRepository

class DeleteSearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    suspend fun delete(searchHistory: SearchHistory?) {
        return searchHistoryRepository.insertSearchHistory(searchHistory)
    }
}

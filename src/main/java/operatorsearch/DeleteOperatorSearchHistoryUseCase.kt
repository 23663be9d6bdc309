/*
 * Removes one stored operator search history entry.
 */
package operatorsearch

import io.channel.desk.android.domain.model.local.SearchHistory
import repository.SearchHistoryRepository

/**
 * Hands the given entry straight to the repository's deleteSearchHistory, with no check of its
 * search type.
 */
class DeleteOperatorSearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    suspend operator fun invoke(searchHistory: SearchHistory) {
        searchHistoryRepository.deleteSearchHistory(searchHistory)
    }
}

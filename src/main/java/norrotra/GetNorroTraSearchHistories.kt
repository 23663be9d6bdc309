/*
 * Streams a channel's stored new-meet search history as a list of query strings.
 */
package norrotra

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.SearchHistoryRepository

class GetNorroTraSearchHistories(
    private val searchHistoryRepository: SearchHistoryRepository
) {
    fun getSearchHistories(channelId: String): Flow<List<String>> {
        return searchHistoryRepository.observeSearchHistories(channelId, "NorroTraSearchType")
            .map {
                // Entries with a null query are skipped, so the list can be shorter than the
                // stored history.
                it.mapNotNull { historyEntity ->
                    historyEntity.query
                }
            }
    }
}

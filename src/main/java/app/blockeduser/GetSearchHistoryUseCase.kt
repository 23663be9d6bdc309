/*
 * Observes the repository's search histories for one channel, filtered to the same fixed
 * blocked-user type tag used when saving.
 */
package app.blockeduser

import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.coroutines.flow.Flow
import repository.SearchHistoryRepository

class GetSearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    fun load(channelId: String): Flow<List<SearchHistory>> {
        return searchHistoryRepository.observeSearchHistories(channelId, "BlockedUserSearchType")
    }
}

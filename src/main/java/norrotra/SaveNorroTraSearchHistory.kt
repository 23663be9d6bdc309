/*
 * Records a new-meet search as a history entry tagged with the fixed "NorroTraSearchType" query
 * type.
 */
package norrotra

import io.channel.desk.android.domain.model.local.SearchHistory
import repository.SearchHistoryRepository

class SaveNorroTraSearchHistory(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    suspend fun saveSearchHistory(channelId: String?, searchText: String?) {
        // Channel and text may both be null, and the tag must match the one used for deletion and
        // lookup.
        searchHistoryRepository.insertSearchHistory(
            SearchHistory(
                channelId = channelId,
                searchType = "NorroTraSearchType",
                query = searchText
            )
        )
    }
}

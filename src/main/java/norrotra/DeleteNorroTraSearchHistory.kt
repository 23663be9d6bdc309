/*
 * Removes a stored new-meet search entry, matched by channel, the shared "NorroTraSearchType" tag
 * and the query text.
 */
package norrotra

import repository.SearchHistoryRepository

class DeleteNorroTraSearchHistory(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    suspend fun deleteSearchHistory(channelId: String?, query: String?) {
        searchHistoryRepository.deleteSearchHistory(
            channelId = channelId,
            queryType = "NorroTraSearchType",
            query = query
        )
    }
}

/*
 * Records an operator search as a history entry tagged with the OperatorSearchType query type.
 */
package operatorsearch

import io.channel.desk.android.domain.model.local.OperatorSearchType
import repository.SearchHistoryRepository

class AddOperatorSearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    suspend operator fun invoke(channelId: String, query: String) {
        searchHistoryRepository.addSearchHistory(channelId, OperatorSearchType, query)
    }
}

/*
 * Observes a channel's operator search histories, those stored with the OperatorSearchType query
 * type.
 */
package operatorsearch

import io.channel.desk.android.domain.model.local.OperatorSearchType
import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.coroutines.flow.Flow
import repository.SearchHistoryRepository

class GetOperatorSearchHistoriesFlowUseCase(
    private val searchHistoryRepository: SearchHistoryRepository,
) {
    operator fun invoke(channelId: String): Flow<List<SearchHistory>> =
        searchHistoryRepository.observeSearchHistories(channelId, OperatorSearchType)
}

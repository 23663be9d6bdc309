/*
 * Observes the saved search command histories of one channel for one search screen type, newest
 * first.
 */
package searchhistory

import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.flow.Flow
import repository.SearchCommandRepository

class GetSearchCommandHistoriesFlowUseCase(
    private val searchCommandRepository: SearchCommandRepository,
) {
    operator fun invoke(channelId: String, type: SearchCommandHistory.Type): Flow<List<SearchCommandHistory>> =
        searchCommandRepository.observeSearchCommandHistory(channelId, listOf(type))
}

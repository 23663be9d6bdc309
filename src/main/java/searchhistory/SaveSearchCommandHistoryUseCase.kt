/*
 * Saves a search (its query and the commands holding values) to the channel's history for one
 * search screen type. Repeating a saved search moves that entry to the top instead of adding a
 * second one.
 */
package searchhistory

import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import repository.SearchCommandRepository

class SaveSearchCommandHistoryUseCase(
    private val searchCommandRepository: SearchCommandRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        type: SearchCommandHistory.Type,
        query: String?,
        searchCommands: List<SearchCommand>,
    ) {
        val history = SearchCommandHistory(channelId, type, query, searchCommands)
        val saved = searchCommandRepository.getSearchCommandHistory(channelId, listOf(type))
            .find { it.query == query && it.searchCommands == searchCommands }
        searchCommandRepository.saveSearchCommand(saved?.let { history.copy(id = it.id) } ?: history)
    }
}

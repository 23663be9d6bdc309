/*
 * Removes one entry from the saved search command histories.
 */
package searchhistory

import io.channel.desk.android.domain.model.local.SearchCommandHistory
import repository.SearchCommandRepository

class DeleteSearchCommandHistoryUseCase(
    private val searchCommandRepository: SearchCommandRepository,
) {
    suspend operator fun invoke(searchCommandHistory: SearchCommandHistory) =
        searchCommandRepository.deleteSearchCommand(searchCommandHistory)
}

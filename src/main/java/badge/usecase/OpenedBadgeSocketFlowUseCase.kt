/*
 * Turns the repository's shared event stream into a stream of opened-badge values for observers.
 */
package badge.usecase

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

internal class OpenedBadgeSocketFlowUseCase(private val socketRepository: ChatStateRepository) {

    /**
     * Drops events of other types and opened-badge events whose action is not Update, then unwraps
     * each remaining event to its OpenedBadge.
     */
    fun observeOpenedBadge(): Flow<OpenedBadge> = socketRepository.observeEvents()
        .filterIsInstance<OpenedBadgeBus>()
        .filter { it.messageAction == MessageAction.Update }
        .map { it.openedBadge }
}

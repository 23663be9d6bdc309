/*
 * Narrows the chat-state repository's shared event stream down to QueuedBadgeBus events, silently
 * dropping every other event type.
 */
package app.chat.usecase

import com.dordavel.channel.desk.android.model.event.QueuedBadgeBus
import kotlinx.coroutines.flow.filterIsInstance
import repository.ChatStateRepository

class UserChatsLoungeQueuedBadgeSocketUseCase(
    private val socketRepository: ChatStateRepository,
) {
    fun observeQueuedBadgeBus() =
        socketRepository.observeEvents().filterIsInstance<QueuedBadgeBus>()
}

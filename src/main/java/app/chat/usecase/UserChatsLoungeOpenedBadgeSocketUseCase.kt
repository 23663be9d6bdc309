/*
 * Narrows the chat-state repository's shared event stream down to OpenedBadgeBus events, silently
 * dropping every other event type.
 */
package app.chat.usecase

import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.filterIsInstance
import repository.ChatStateRepository

class UserChatsLoungeOpenedBadgeSocketUseCase(
    private val socketRepository: ChatStateRepository,
) {
    fun observeOpenedBadgeBus() =
        socketRepository.observeEvents().filterIsInstance<OpenedBadgeBus>()
}

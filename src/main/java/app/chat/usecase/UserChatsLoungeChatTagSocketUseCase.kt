/*
 * Narrows the chat-state repository's shared event stream down to ChatTagBus events; all other
 * event types are dropped.
 */
package app.chat.usecase

import com.dordavel.channel.desk.android.model.event.ChatTagBus
import kotlinx.coroutines.flow.filterIsInstance
import repository.ChatStateRepository

class UserChatsLoungeChatTagSocketUseCase(
    private val socketRepository: ChatStateRepository,
) {
    fun observeChatTagBus() =
        socketRepository.observeEvents().filterIsInstance<ChatTagBus>()
}

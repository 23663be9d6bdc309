/*
 * Bridges the repository's reactive change stream into a Flow and keeps only
 * TranslatedMessagesEvent items, so collectors receive translated-message events and nothing else.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.api.TranslatedMessagesEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.reactive.asFlow
import repository.ChatStateRepository

class TranslatedMessageSocketFlowProvider(
    private val socketRepository: ChatStateRepository
) {
    fun observe(): Flow<TranslatedMessagesEvent> {
        return socketRepository.observeChanges()
            .asFlow()
            .filterIsInstance<TranslatedMessagesEvent>()
    }
}

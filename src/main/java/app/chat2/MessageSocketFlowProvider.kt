/*
 * Exposes the repository's change stream as a coroutine Flow of message socket data only.
 * observeChanges is a reactive-streams source, so asFlow bridges it before the filter by type.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.event.MessageSocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.reactive.asFlow
import repository.ChatStateRepository

class MessageSocketFlowProvider(
    private val socketRepository: ChatStateRepository
) {
    fun observe(): Flow<MessageSocketData> {
        return socketRepository.observeChanges()
            .asFlow()
            .filterIsInstance<MessageSocketData>()
    }
}

package app.thread3

import com.dordavel.channel.desk.android.model.event.MessageSocketData
import io.channel.desk.android.domain.model.Thread
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

/**
 * Use case for observing real-time updates to a chat thread state.
 */
internal class ThreadUpdateUseCase(
    private val socketRepository: ChatStateRepository,
) {
    /**
     * Observes real-time updates of a chat thread associated with a specific parent message.
     */
    fun observeThread(rootMessageId: String): Flow<Thread> =
        socketRepository
            .observeEvents()
            .filterIsInstance<MessageSocketData>()
            .map { socketData ->
                socketData.message
                    .takeIf { it.id == rootMessageId }
                    ?.thread
            }.filterNotNull()
}

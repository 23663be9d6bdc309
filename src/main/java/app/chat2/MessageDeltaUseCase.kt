/*
 * Narrows the repository's change stream, read as a Flow, to MessageDelta items
 * only, so every other change type is silently dropped.
 */
package app.chat2

import com.dordavel.channel.desk.android.model.api.MessageDelta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.reactive.asFlow
import repository.ChatStateRepository

class MessageDeltaUseCase(
    private val socketRepository: ChatStateRepository
) {
    /**
     * 소켓 이벤트 중 메시지 델타만 감지합니다
     */
    fun observeMessageDeltas(): Flow<MessageDelta> {
        return socketRepository.observeChanges().asFlow()
            .filterIsInstance<MessageDelta>()
    }
}

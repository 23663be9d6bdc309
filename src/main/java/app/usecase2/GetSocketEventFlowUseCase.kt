/*
 * Passes through the repository's connection event stream for a channel without transforming it.
 */
package app.usecase2

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import repository.ChatStateRepository

class GetSocketEventFlowUseCase(
    private val socketRepository: ChatStateRepository
) {
    operator fun invoke(channelId: String): Flow<ConnectionEvent> {
        return socketRepository.observeChannelStatus(channelId)
    }
}

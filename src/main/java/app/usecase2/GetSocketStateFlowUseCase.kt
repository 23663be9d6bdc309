/*
 * Passes through the repository's connection status stream for a channel without transforming it.
 */
package app.usecase2

import app.socket2.ConnectionState
import kotlinx.coroutines.flow.Flow
import repository.ChatStateRepository

class GetSocketStateFlowUseCase(
    private val socketRepository: ChatStateRepository
) {
    operator fun invoke(channelId: String): Flow<ConnectionState.SocketConnectedEvent> {
        return socketRepository.observeChannelTypes(channelId)
    }
}

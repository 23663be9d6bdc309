/*
 * Signals that a messages screen should reload: one Unit each time the socket connection is
 * established again, since messages sent while it was down never reached the screen.
 */
package app.message

import app.socket2.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

class MessagesRefreshFlowProvider(
    private val socketRepository: ChatStateRepository
) {
    operator fun invoke(): Flow<Unit> = socketRepository.observeEvents()
        .filterIsInstance<ConnectionState.SocketConnectedEvent>()
        .map { }
}

/*
 * Exposes connection events for one manager id by delegating straight to the chat state
 * repository's per-manager observation.
 */
package app.activities

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import repository.ChatStateRepository

class ManagerStatusUseCase(
    private val socketRepository: ChatStateRepository
) {
    fun observeManager(managerId: String): Flow<ConnectionEvent> {
        return socketRepository.observeManagerState(managerId)
    }
}

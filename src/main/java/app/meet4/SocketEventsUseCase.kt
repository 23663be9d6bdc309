/*
 * Exposes the repository's per-manager status stream as connection events, unchanged.
 */
package app.meet4

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import repository.ChatStateRepository

class SocketEventsUseCase(
  private val socketRepository: ChatStateRepository
) {
  fun observeSocketEvents(managerId: String): Flow<ConnectionEvent> = socketRepository.observeManagerStatus(managerId)
}

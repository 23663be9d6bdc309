/*
 * Exposes one manager's presence connection events by delegating straight to the repository's
 * presence stream.
 */
package usecase2

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import repository.ChatStateRepository

class GetManagerUseCase(
    private val socketRepository: ChatStateRepository
) {
    fun observeManager(managerId: String): Flow<ConnectionEvent?> =
        socketRepository.observeManagerPresence(managerId)
}

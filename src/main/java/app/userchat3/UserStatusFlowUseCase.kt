/*
 * Hands a user id straight to the repository's per-user connection-status stream, adding no
 * filtering, mapping or buffering. Callers receive exactly the ConnectionEvent flow that the
 * repository produces for that user.
 */
package app.userchat3

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import repository.ChatStateRepository

/**
 * UseCase for observing a specific USER's ConnectionEvent
 */
public class UserStatusFlowUseCase(
    private val socketRepository: ChatStateRepository,
) {

    /**
     * Observe a specific USER's ConnectionEvent
     *
     * @param userId USER ID to observe
     * @return Flow of ConnectionEvent for that USER
     */
    public fun observeUserStatus(userId: String): Flow<ConnectionEvent> {
        return socketRepository.observeUserStatus(userId)
    }
}

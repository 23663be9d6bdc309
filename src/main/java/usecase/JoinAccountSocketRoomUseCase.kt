/*
 * Joins the signed-in account's socket room while collected: follows the room's connection events
 * for the account id kept in the preferences.
 */
package usecase

import account.socket.ConnectionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import repository.AppPreferences
import repository.ChatStateRepository

class JoinAccountSocketRoomUseCase(
    private val chatStateRepository: ChatStateRepository,
    private val preferenceRepository: AppPreferences,
) {
    fun execute(): Flow<ConnectionEvent> = flow {
        val accountId = preferenceRepository.getAccountId() ?: return@flow
        emitAll(chatStateRepository.observeAccountStatus(accountId))
    }
}

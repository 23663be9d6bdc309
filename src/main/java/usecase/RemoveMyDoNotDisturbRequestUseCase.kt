/*
 * Turns do-not-disturb off for the signed-in manager of a channel. The repository's syncManagers
 * is that request (the menu's ManagerChannelSync makes it too): it clears do-not-disturb on the
 * server and keeps the manager the server sends back.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ManagerRepository

class RemoveMyDoNotDisturbRequestUseCase(
    private val managerRepository: ManagerRepository,
) {
    fun execute(channelId: String): Completable = rxCompletable {
        managerRepository.syncManagers(channelId)
    }
}

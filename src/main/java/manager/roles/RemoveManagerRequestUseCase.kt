/*
 * Sends a request to remove a manager from a channel and exposes it as an RxJava Completable.
 */
package manager.roles

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class RemoveManagerRequestUseCase(
    private val managerRepository: ManagerRepository
) {
    fun removeManagerRequest(channelId: String, managerId: String): Completable {
        // ignoreElement discards the repository's result, so callers see only completion or the
        // error thrown by removeManager.
        return rxSingle {
            managerRepository.removeManager(
                channelId = channelId,
                managerId = managerId,
            )
        }.ignoreElement()
    }
}

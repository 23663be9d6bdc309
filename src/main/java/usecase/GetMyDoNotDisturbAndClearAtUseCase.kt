/*
 * The signed-in manager's do-not-disturb flag and the time it clears at (null: until turned off),
 * read from the manager the device keeps; fails when no manager with that id is kept.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class GetMyDoNotDisturbAndClearAtUseCase(
    private val managerRepository: ManagerRepository,
) {
    fun execute(managerId: String): Single<Pair<Boolean, Long?>> = rxSingle {
        val manager = checkNotNull(managerRepository.fetchManager(managerId)) { "no manager $managerId" }
        manager.doNotDisturb to manager.doNotDisturbClearAt
    }
}

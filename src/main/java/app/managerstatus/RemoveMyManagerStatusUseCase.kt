/*
 * Clears a manager's status by passing the nullable managerId straight to the repository's
 * clearStatus.
 */
package app.managerstatus

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ManagerStatusRepository

class RemoveMyManagerStatusUseCase(private val managerStatusRepository: ManagerStatusRepository) {
    operator fun invoke(managerId: String?): Completable = rxCompletable {
        managerStatusRepository.clearStatus(managerId.orEmpty())
    }
}

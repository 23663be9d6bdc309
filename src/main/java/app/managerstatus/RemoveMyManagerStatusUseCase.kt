/*
 * Clears a manager's status by passing the nullable managerId straight to the repository's
 * clearStatus.
 */
package app.managerstatus

import iv0.c_2
import repository.ManagerStatusRepository
import s01.g_2

class RemoveMyManagerStatusUseCase(private val managerStatusRepository: ManagerStatusRepository) {
    operator fun invoke(managerId: String?): c_2 = g_2 {
        managerStatusRepository.clearStatus(managerId)
    }
}

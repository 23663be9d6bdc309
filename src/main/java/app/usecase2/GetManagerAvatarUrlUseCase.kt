/*
 * Maps each observed manager to its avatar URL; a null manager yields null.
 */
package app.usecase2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ManagerRepository

class GetManagerAvatarUrlUseCase(
    private val managerRepository: ManagerRepository
) {
    operator fun invoke(managerId: String): Flow<String?> =
        managerRepository.observeManager(managerId).map { it?.avatarUrl }
}

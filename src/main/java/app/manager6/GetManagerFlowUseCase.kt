/*
 * Exposes the repository's stream for one manager id. The Flow may emit null, and nothing runs
 * until it is collected.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import repository.ManagerRepository

class GetManagerFlowUseCase(private val managerRepository: ManagerRepository) {
  operator fun invoke(managerId: String): Flow<Manager?> = managerRepository
    .observeManager(managerId)
}

/*
 * Loads one manager by id through the repository's suspend fetch, adding no mapping or caching.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import repository.ManagerRepository

class GetManagerUseCase(
  private val managerRepository: ManagerRepository
) {
  suspend operator fun invoke(managerId: String): Manager? = managerRepository.fetchManager(managerId)
}

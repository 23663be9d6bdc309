/*
 * Fetches one manager by id with the repository's suspend call, with no extra mapping here.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import repository.ManagerRepository

class GetManagerDetailUseCase(
  private val managerRepository: ManagerRepository
) {
  suspend operator fun invoke(managerId: String): Manager? = managerRepository.fetchManager(managerId)
}

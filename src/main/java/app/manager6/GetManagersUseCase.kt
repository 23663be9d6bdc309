/*
 * Fetches managers by id and indexes them by their id; if two share an id, associateBy keeps the
 * last one.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import repository.ManagerRepository

internal class GetManagersUseCase(
  private val managerRepository: ManagerRepository
) {
  suspend fun getManagerMap(managerIds: List<String>): Map<String, Manager> {
    return managerRepository.getManagersByIds(managerIds).associateBy({ it.id }, { it })
  }
}

/*
 * Returns the repository's stream of managers for the given ids, taking no channel id, unlike the
 * channel-based flows.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import repository.ManagerRepository

class GetManagersByIdsFlowUseCase(private val managerRepository: ManagerRepository) {

  fun getManagersByIds(managerIds: List<String>): Flow<List<Manager>> {
    return managerRepository.observeManagersByIds(managerIds)
  }
}

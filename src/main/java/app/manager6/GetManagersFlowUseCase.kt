/*
 * Passes the repository's manager stream for a channel straight through, always with false as the
 * second argument.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import repository.ManagerRepository

class GetManagersFlowUseCase(
  private val managerRepository: ManagerRepository,
) {

  fun getManagersFlow(channelId: String): Flow<List<Manager>> {
    return managerRepository.observeManagers(channelId, false)
  }
}

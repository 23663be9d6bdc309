/*
 * Returns the repository's stream of the current manager for a channel, which may emit null.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import repository.ManagerRepository

class GetManagerFlowUseCase2(
  private val managerRepository: ManagerRepository
) {

  fun getManagerFlow(channelId: String): Flow<Manager?> {
    return managerRepository.observeCurrentManager(channelId)
  }
}

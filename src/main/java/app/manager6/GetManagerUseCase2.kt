/*
 * Fetches a single manager of a channel by its id, suspending until the repository returns it; a
 * manager the repository doesn't find throws.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import repository.ManagerRepository

class GetManagerUseCase2(
  private val managerRepository: ManagerRepository
) {

  suspend fun getManager(channelId: String, managerId: String): Manager {
    return managerRepository.getManager(channelId, managerId)!!
  }
}

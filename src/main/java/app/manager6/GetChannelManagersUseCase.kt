/*
 * Passes the repository's manager stream for a channel straight through; callers that omit
 * includeDeleted get false.
 */
package app.manager6

import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import repository.ManagerRepository

internal class GetChannelManagersUseCase(
  private val managerRepository: ManagerRepository,
) {

  fun getChannelManagers(channelId: String, includeDeleted: Boolean = false): Flow<List<Manager>> {
    return managerRepository.observeManagers(channelId, includeDeleted)
  }

}

/*
 * Forwards the auto-assign-on-sync flag for a channel to updateEnableAutoAssignOnSync and returns
 * the repository's ManagerResponse unchanged.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

class UpdateAutoAssignOnSyncUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun updateAutoAssignOnSync(channelId: String, enableAutoAssignOnSync: Boolean): ManagerResponse {
    return managerRepository.updateEnableAutoAssignOnSync(channelId, enableAutoAssignOnSync)
  }
}

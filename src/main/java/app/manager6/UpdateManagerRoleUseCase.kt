/*
 * Forwards the boolean for a channel to the repository's updateMobilePushEnabled and returns its
 * ManagerResponse, suspending until the call finishes.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class UpdateManagerRoleUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun updateManagerRole(channelId: String, isEnable: Boolean): ManagerResponse {
    return managerRepository.updateMobilePushEnabled(channelId, isEnable)
  }

}

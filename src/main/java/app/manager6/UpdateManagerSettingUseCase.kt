/*
 * Forwards the boolean for a channel to the repository's updateWatchEnabled and returns its
 * ManagerResponse, suspending until the call finishes.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class UpdateManagerSettingUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun updateManagerSetting(channelId: String, isEnable: Boolean): ManagerResponse {
    return managerRepository.updateWatchEnabled(channelId, isEnable)
  }

}

/*
 * Forwards the boolean for a channel to the repository's updateAutoAwayEnabled and returns its
 * ManagerResponse, suspending until the call finishes.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class UpdateManagerEnabledUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun updateManagerEnabled(channelId: String, isEnable: Boolean): ManagerResponse {
    return managerRepository.updateAutoAwayEnabled(channelId, isEnable)
  }
}

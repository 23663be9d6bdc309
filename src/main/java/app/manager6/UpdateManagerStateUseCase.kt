/*
 * Forwards the boolean for a channel to the repository's updateSoundEnabled and returns its
 * ManagerResponse, suspending until the call finishes.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class UpdateManagerStateUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun updateManagerState(channelId: String, isEnable: Boolean): ManagerResponse {
    return managerRepository.updateSoundEnabled(channelId, isEnable)
  }

}

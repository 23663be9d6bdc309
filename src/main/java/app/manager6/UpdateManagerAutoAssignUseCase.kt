/*
 * Forwards the boolean for a channel to the repository's updateChatAutoAssign and returns its
 * ManagerResponse, suspending until the call finishes.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class UpdateManagerAutoAssignUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun updateManagerAutoAssign(channelId: String, isEnable: Boolean): ManagerResponse {
    return managerRepository.updateChatAutoAssign(channelId, isEnable)
  }

}

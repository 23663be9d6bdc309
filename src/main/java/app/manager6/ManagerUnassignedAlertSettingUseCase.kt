/*
 * Turns a manager's unassigned alert setting on or off for the channel by delegating to the
 * repository. It returns the ManagerResponse the repository yields.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class ManagerUnassignedAlertSettingUseCase(
  private val managerRepository: ManagerRepository
) {
  suspend fun updateUnassignedAlert(channelId: String, receiveUnassignedAlert: Boolean): ManagerResponse =
    managerRepository.updateReceiveUnassignedAlert(
      channelId = channelId,
      receiveUnassignedAlert = receiveUnassignedAlert,
    )
}

/*
 * Forwards whether missed chat alerts should be received for a channel to
 * updateReceiveMissedChatAlert and returns the repository's ManagerResponse unchanged.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class UpdateMissedChatAlertUseCase(
  private val managerRepository: ManagerRepository
) {

  suspend fun updateMissedChatAlert(channelId: String, receiveMissedChatAlert: Boolean): ManagerResponse {
    return managerRepository.updateReceiveMissedChatAlert(channelId, receiveMissedChatAlert)
  }

}

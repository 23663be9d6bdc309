/*
 * Switches whether a manager gets mobile push while online in the given channel. It returns the
 * ManagerResponse that the repository's suspend update yields, so it must run in a coroutine.
 */
package app.manager6

import com.dordavel.channel.desk.android.model.response.ManagerResponse
import repository.ManagerRepository

internal class ManagerMobilePushSettingUseCase(private val managerRepository: ManagerRepository) {
  suspend fun updateMobilePushWhenOnline(
    channelId: String,
    receiveMobilePushWhenOnline: Boolean,
  ): ManagerResponse = managerRepository.updateReceiveMobilePushWhenOnline(
    channelId = channelId,
    receiveMobilePushWhenOnline = receiveMobilePushWhenOnline,
  )
}

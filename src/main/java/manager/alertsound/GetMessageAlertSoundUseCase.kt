/*
 * Fetches a manager inside an Rx Maybe and maps it to the manager's chat alert sound, using Woody
 * when none is set.
 */
package manager.alertsound

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import repository.ManagerRepository

class GetMessageAlertSoundUseCase(private val managerRepository: ManagerRepository) {
  fun getMessageAlertSound(managerId: String): Single<ChatAlertSound> {
    // A null fetch result leaves the Maybe empty, so toSingle emits an error instead of the
    // default.
    return rxMaybe { managerRepository.fetchManager(managerId) }
      .map(::getChatAlertSoundOrDefault)
      .toSingle()
  }

  private fun getChatAlertSoundOrDefault(manager: Manager): ChatAlertSound {
    return manager.chatAlertSound ?: ChatAlertSound.Woody
  }
}

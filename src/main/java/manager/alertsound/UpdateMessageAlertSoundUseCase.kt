/*
 * Stores a chosen chat alert sound as the manager's "chatAlertSound" custom attribute, wrapping
 * the suspending repository call in an Rx Completable.
 */
package manager.alertsound

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class UpdateMessageAlertSoundUseCase(private val managerRepository: ManagerRepository) {
  fun updateMessageAlertSound(
    channelId: String,
    chatAlertSound: ChatAlertSound,
  ): Completable {
    // rxSingle starts the call on each subscription; ignoreElement drops the repository's result,
    // keeping only completion or error.
    return rxSingle {
        // A sound with no serial name is saved as "_Unknown".
        val chatAlertSoundName = chatAlertSound.serialNameOrNull() ?: "_Unknown"
        managerRepository.updateCustomAttribute(
          channelId = channelId,
          key = "chatAlertSound",
          value = chatAlertSoundName,
        )
      }
      .ignoreElement()
  }
}

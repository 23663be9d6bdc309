/*
 * Turns do-not-disturb on for the signed-in manager of a channel until the chosen clear-after
 * option (or the custom time) passes, in the device's time zone.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import java.time.ZoneId
import kotlinx.coroutines.rx3.rxCompletable
import repository.ManagerRepository

class UpdateMyDoNotDisturbRequestUseCase(
    private val managerRepository: ManagerRepository,
) {
    fun execute(channelId: String, doNotDisturbClearAfter: String, doNotDisturbClearAt: Long?): Completable =
        rxCompletable {
            managerRepository.setDoNotDisturb(channelId, doNotDisturbClearAfter, doNotDisturbClearAt, ZoneId.systemDefault())
        }
}

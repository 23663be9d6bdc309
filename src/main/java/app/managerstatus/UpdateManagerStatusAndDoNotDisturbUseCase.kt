/*
 * Saves a manager's status text and clear-after setting, and can also set do-not-disturb with the
 * same clear-after value and clearAt time. Both repository calls use the device's default time
 * zone. The two resulting Completable values are joined with b into the single Completable that is returned.
 */
package app.managerstatus

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import quadedex.serialNameOrNull
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import java.time.ZoneId
import repository.ManagerRepository
import repository.ManagerStatusRepository

class UpdateManagerStatusAndDoNotDisturbUseCase(private val managerStatusRepository: ManagerStatusRepository, private val managerRepository: ManagerRepository) {
    operator fun invoke(accountId: String?, managerId: String?, statusText: String?, statusClearAfter: StatusClearAfter, clearAt: Long?, isCheckedDoNotDisturb: Boolean): Completable {

        // A clear-after value without a serial name is sent as "_Unknown"
        val isCheckedMySettingUpdated = rxCompletable {
            managerStatusRepository.setStatus(accountId.orEmpty(), managerId.orEmpty(), statusText.orEmpty(), statusClearAfter.serialNameOrNull() ?: "_Unknown", clearAt, ZoneId.systemDefault())
        }

        // When isCheckedDoNotDisturb is false, no setDoNotDisturb call is made, and Completable.complete() fills
        // this branch instead.
        val isCheckedDoNotDisturbUpdated =
            if (isCheckedDoNotDisturb) {
                rxCompletable {
                    managerRepository.setDoNotDisturb(accountId.orEmpty(), statusClearAfter.serialNameOrNull() ?: "_Unknown", clearAt, ZoneId.systemDefault())
                }
            } else {
                Completable.complete()
            }

        return isCheckedMySettingUpdated.andThen(isCheckedDoNotDisturbUpdated)
    }
}

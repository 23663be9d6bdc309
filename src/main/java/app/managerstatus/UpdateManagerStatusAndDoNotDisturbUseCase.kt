/*
 * Saves a manager's status text and clear-after setting, and can also set do-not-disturb with the
 * same clear-after value and clearAt time. Both repository calls use the device's default time
 * zone. The two resulting c_2 values are joined with b into the single c_2 that is returned.
 */
package app.managerstatus

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import quadedex.serialNameOrNull
import iv0.c_2
import java.time.ZoneId
import repository.ManagerRepository
import repository.ManagerStatusRepository
import s01.g_2

class UpdateManagerStatusAndDoNotDisturbUseCase(private val managerStatusRepository: ManagerStatusRepository, private val managerRepository: ManagerRepository) {
    operator fun invoke(accountId: String?, managerId: String?, statusText: String?, statusClearAfter: StatusClearAfter, clearAt: Long?, isCheckedDoNotDisturb: Boolean): c_2 {

        // A clear-after value without a serial name is sent as "_Unknown"
        val isCheckedMySettingUpdated = g_2 {
            managerStatusRepository.updateStatus(accountId, managerId, statusText, statusClearAfter.serialNameOrNull() ?: "_Unknown", clearAt, ZoneId.systemDefault())
        }

        // When isCheckedDoNotDisturb is false, no setDoNotDisturb call is made, and c_2.d() fills
        // this branch instead.
        val isCheckedDoNotDisturbUpdated =
            if (isCheckedDoNotDisturb) {
                g_2 {
                    managerRepository.setDoNotDisturb(accountId, statusClearAfter.serialNameOrNull() ?: "_Unknown", clearAt, ZoneId.systemDefault())
                }
            } else {
                c_2.d()
            }

        return isCheckedMySettingUpdated.b(isCheckedDoNotDisturbUpdated)
    }
}

/*
 * Saves a status text, emoji and clear-after setting for a manager and returns the resulting
 * recent status set.
 */
package app.managerstatus

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerStatusRepository

class UpdateMyFavoriteStatusUseCase(private val managerStatusRepository: ManagerStatusRepository) {

    operator fun invoke(accountId: String?, managerId: String?, pin: Boolean, statusText: String, statusEmoji: String, statusClearAfter: StatusClearAfter): Single<RecentStatusSetResponse> =
        if (pin) {
            rxSingle {
                managerStatusRepository.setRecentStatus(accountId.orEmpty(), managerId.orEmpty(), statusText, statusEmoji, statusClearAfter)
            }
        } else {
            rxSingle {
                managerStatusRepository.updateStatus(accountId.orEmpty(), managerId.orEmpty(), statusText, statusEmoji, statusClearAfter)
            }
        }
}

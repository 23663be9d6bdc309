/*
 * Saves a status text, emoji and clear-after setting for a manager and returns the resulting
 * recent status set.
 */
package app.managerstatus

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import iv0.u_2
import repository.ManagerStatusRepository
import s01.n_2

class UpdateMyFavoriteStatusUseCase(private val managerStatusRepository: ManagerStatusRepository) {

    operator fun invoke(accountId: String?, managerId: String?, pin: Boolean, statusText: String, statusEmoji: String, statusClearAfter: StatusClearAfter): u_2<RecentStatusSetResponse> =
        if (pin) {
            n_2 {
                managerStatusRepository.setRecentStatus(accountId, managerId, statusText, statusEmoji, statusClearAfter)
            }
        } else {
            n_2 {
                managerStatusRepository.setStatus(accountId, managerId, statusText, statusEmoji, statusClearAfter)
            }
        }
}

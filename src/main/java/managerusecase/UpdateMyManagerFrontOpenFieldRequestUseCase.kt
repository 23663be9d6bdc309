/*
 * Saves which of the signed-in manager's profile fields (description, mobile number, email) the
 * channel's customers see; all three are sent together.
 */
package managerusecase

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import repository.ManagerRepository

class UpdateMyManagerFrontOpenFieldRequestUseCase(
    private val managerRepository: ManagerRepository,
) {
    fun execute(channelId: String?, description: Boolean, mobile: Boolean, email: Boolean): Completable =
        rxCompletable {
            managerRepository.updateProfileVisibility(requireNotNull(channelId), description, mobile, email)
        }
}

/*
 * Sends a request to give a manager another role in a channel and exposes it as an RxJava
 * Completable.
 */
package usecase

import io.channel.desk.android.domain.model.Role
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class UpdateManagerRoleRequestUseCase(
    private val managerRepository: ManagerRepository
) {
    fun updateManagerRoleRequest(channelId: String, managerId: String, role: Role): Completable {
        // Only completion or the error thrown by updateRole reaches callers; the updated manager
        // is not passed on.
        return rxSingle {
            managerRepository.updateRole(
                channelId = channelId,
                managerId = managerId,
                newRole = role,
            )
        }.ignoreElement()
    }
}

/*
 * The signed-in manager of a channel as the device keeps it; fails when none is kept.
 */
package managerusecase

import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository

class GetMyManagerSingleUseCase(
    private val managerRepository: ManagerRepository,
) {
    fun execute(channelId: String): Single<Manager> = rxSingle {
        checkNotNull(managerRepository.fetchCurrentManager(channelId)) { "no manager in $channelId" }
    }
}

/*
 * Wraps the suspending role listing for a channel in an RxJava Single, so the call runs on each
 * subscription.
 */
package manager.usecase

import io.channel.desk.android.domain.model.Role
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.RoleRepository

class GetRolesByChannelIdUseCase(
    private val roleRepository: RoleRepository
) {

    fun getRoles(channelId: String): Single<List<Role>> {
        return rxSingle { roleRepository.listRoles(channelId) }
    }
}

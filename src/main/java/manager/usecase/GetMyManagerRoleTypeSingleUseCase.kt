/*
 * Resolves one manager's role type by fetching that manager and the channel's roles in parallel,
 * then matching the manager's roleId.
 */
package manager.usecase

import io.channel.desk.android.domain.enumerate.RoleType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.RoleRepository

class GetMyManagerRoleTypeSingleUseCase(
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository
) {

    fun getRoleType(channelId: String, managerId: String): Single<RoleType> {
        return Single.zip(
            rxSingle { managerRepository.getManagersByIds(listOf(managerId)) },
            rxSingle { roleRepository.listRoles(channelId) }
        ) { managers, roles ->
            val roleId = managers.first().roleId
            roles.first { it.id == roleId }.type
        }
    }
}

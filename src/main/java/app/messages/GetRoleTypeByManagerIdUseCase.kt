/*
 * Finds a manager's role type within a channel by loading the manager, then its role.
 */
package app.messages

import io.channel.desk.android.domain.enumerate.RoleType

import repository.ManagerRepository
import repository.RoleRepository

class GetRoleTypeByManagerIdUseCase(
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository
) {
    suspend fun getRoleTypeByManagerId(channelId: String, managerId: String): RoleType {
        // A null manager or roleId falls back to RoleType._Unknown, and getRole2 runs only when a
        // roleId exists.
        return managerRepository.fetchManager(managerId)?.roleId?.let { roleId ->
            roleRepository.getRoleById(channelId, roleId).type
        } ?: RoleType._Unknown
    }
}

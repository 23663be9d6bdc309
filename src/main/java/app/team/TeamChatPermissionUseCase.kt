/*
 * Decides whether a manager may read team chats in a channel. It loads the manager and finds their
 * role among the channel's roles. It returns true only when the TeamChatRead permission there has
 * scope All.
 */
package app.team

import io.channel.desk.android.domain.model.Permission
import repository.ManagerRepository
import repository.RoleRepository

class TeamChatPermissionUseCase(
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository,
) {
    suspend operator fun invoke(channelId: String, managerId: String): Boolean {
        val manager = managerRepository.fetchManager(managerId)
        // first throws NoSuchElementException when no role id equals the manager's roleId.
        val role = roleRepository.listRoles(channelId).first { it.id == manager?.roleId }

        val permission = role.permissions.find { it.action == Permission.Action.TeamChatRead }

        // A role without a TeamChatRead entry gives null, which is not All, so the result is
        // false.
        return permission?.scope == Permission.Scope.All
    }
}

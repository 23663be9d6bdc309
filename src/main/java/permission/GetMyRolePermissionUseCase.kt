/*
 * Reads my role's permission for an action, and watches my role in a channel to emit the
 * permission action a team chat screen needs and the role no longer grants: TeamChatRead, when the
 * role has no TeamChatRead permission or only with scope None. The screen then tells the manager
 * and closes. My role is fetched once, and its later versions come from the stored roles.
 */
package permission

import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import repository.RoleRepository

class GetMyRolePermissionUseCase(
    private val roleRepository: RoleRepository,
) {
    operator fun invoke(channelId: String, chatId: String): Flow<Permission.Action> = actionsFlow(channelId)

    /**
     * My role's permission for the action, or null when the role has none for it.
     */
    suspend operator fun invoke(channelId: String, action: Permission.Action): Permission? =
        roleRepository.getRole(channelId).permissions.find { it.action == action }

    fun actionsFlow(channelId: String?): Flow<Permission.Action> {
        if (channelId == null) return emptyFlow()
        return flow {
            val myRole = roleRepository.getRole(channelId)
            emit(myRole)
            emitAll(roleRepository.observeRoles(channelId).mapNotNull { roles -> roles.find { it.id == myRole.id } })
        }
            .mapNotNull { role -> Permission.Action.TeamChatRead.takeUnless { role.canRead(it) } }
            .distinctUntilChanged()
    }

    private fun Role.canRead(action: Permission.Action): Boolean =
        permissions.any { it.action == action && it.scope != Permission.Scope.None }
}

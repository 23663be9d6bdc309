/*
 * Passes a channel's role list straight from the repository to coroutine callers, with no
 * filtering or mapping.
 */
package manager.usecase

import io.channel.desk.android.domain.model.Role
import repository.RoleRepository

class GetRolesByChannelIdSuspendUseCase(
    private val roleRepository: RoleRepository
) {

    suspend fun getRoles(channelId: String): List<Role> {
        return roleRepository.listRoles(channelId)
    }
}

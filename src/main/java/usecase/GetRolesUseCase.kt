/*
 * Exposes a channel's roles as a Flow by delegating directly to the role repository's observer.
 */
package usecase

import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow
import repository.RoleRepository

class GetRolesUseCase(
    private val roleRepository: RoleRepository,
) {
    fun getRoles(channelId: String): Flow<List<Role>> {
        return roleRepository.observeRoles(channelId)
    }
}

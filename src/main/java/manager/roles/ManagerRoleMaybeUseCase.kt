/*
 * Resolves a manager's role by combining the channel's role list with the fetched manager and
 * matching the manager's roleId against the role ids.
 */
package manager.roles

import io.channel.desk.android.domain.model.Role
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.RoleRepository

class ManagerRoleMaybeUseCase(
    private val roleRepository: RoleRepository,
    private val managerRepository: ManagerRepository
) {

    fun getManagerRole(
        channelId: String,
        managerId: String
    ): Maybe<Role> {

        val rolesInChannel = rxSingle { roleRepository.listRoles(channelId = channelId) }.toMaybe()
        // If this fetch yields null, the Maybe completes empty, so zip also completes empty
        // without searching the roles.
        val managerInChannel =
            rxMaybe { managerRepository.fetchManager(managerId = managerId) }

        // Fails with NoSuchElementException when no role in the channel matches the manager's role id
        return Maybe.zip(rolesInChannel, managerInChannel) { roles, manager ->
            roles.first { it.id == manager.roleId }
        }
    }

}

/*
 * A manager's profile as the profile screen shows it: the manager, their online record (null when
 * they are not online) and the role of the signed-in manager viewing it (null until the roles are
 * known), emitted again whenever any of them changes.
 */
package manageronline

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import repository.ManagerRepository
import repository.OnlineRepository
import repository.RoleRepository

class GetManagerOnlineItemFlowableUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val roleRepository: RoleRepository,
) {
    operator fun invoke(channelId: String, managerId: String): Flow<Triple<Manager, Online?, Role?>> =
        combine(
            managerRepository.observeManager(managerId).filterNotNull(),
            onlineRepository.getOnline(channelId, "manager", managerId),
            managerRepository.observeCurrentManager(channelId),
            roleRepository.observeRoles(channelId),
        ) { manager, online, me, roles ->
            Triple(manager, online, roles.find { it.id == me?.roleId })
        }
}

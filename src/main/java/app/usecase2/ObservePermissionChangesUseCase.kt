/*
 * Emits Unit each time this manager's role in a channel changes in a way that affects permissions.
 * Every event from the channel-types stream triggers a fresh fetch of the manager and the
 * channel's roles, which is reduced to the manager's current role. Consecutive roles are then
 * compared by scan.
 */
package app.usecase2

import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import repository.ChatStateRepository
import repository.ManagerRepository
import repository.RoleRepository

class ObservePermissionChangesUseCase(
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository,
    private val socketRepository: ChatStateRepository,
) {
    fun observe(
        channelId: String,
        managerId: String,
    ): Flow<Unit> {
        return socketRepository
            .observeChannelTypes(channelId)
            .mapNotNull {
                // coroutineScope runs both fetches in parallel and waits for both; if no role
                // matches the manager's roleId the result is null, and mapNotNull drops that
                // event.
                coroutineScope {
                    val deferredMember =
                        async {
                            managerRepository.getManager(channelId, managerId)
                        }
                    val deferredRoles =
                        async {
                            roleRepository.listRoles(channelId)
                        }
                    val roles = deferredRoles.await()
                    roles.firstOrNull { role -> role.id == deferredMember.await()?.roleId }
                }
            }
            .scan(Pair<Role?, Boolean>(null, false)) { (previous, _), current ->
                if (previous == null) return@scan (current to false)
                // A change means a different permissions value, or gaining or losing Owner type;
                // the first role after the null seed only sets the baseline.
                if (previous.permissions != current.permissions ||
                    (previous.type != RoleType.Owner && current.type == RoleType.Owner) ||
                    (previous.type == RoleType.Owner && current.type != RoleType.Owner)
                ) {
                    current to true
                } else {
                    current to false
                }
            }
            .transform { (_, isChanged) ->
                if (isChanged) {
                    // The seed pair and unchanged roles carry false, so nothing is emitted for
                    // them.
                    emit(Unit)
                }
            }
    }
}

/*
 * Checks whether the caller's role in a channel grants user-contact read access.
 */
package app.usercontact

import io.channel.desk.android.domain.model.Permission
import repository.RoleRepository

class HasUserContactReadPermissionRequestUseCase(
    private val rolesRepository: RoleRepository,
) {
    suspend fun hasUserContactReadPermission(channelId: String): Boolean {
        return rolesRepository.getRole(channelId)
            .permissions
            .any { it.action == Permission.Action.UserContactRead }
    }
}

/*
 * Decides whether the role held in a channel may query users by contact: the role's permission
 * actions must include both contact read and contact update.
 */
package app.usecase

import io.channel.desk.android.domain.model.Permission
import repository.RoleRepository

class HasUserQueryByNumberPermissionRequestUseCase(private val rolesRepository: RoleRepository) {

    suspend operator fun invoke(
        channelId: String
    ): Boolean {
        val role = rolesRepository.getRoleBundle(channelId = channelId)
        val permissionActions = role.role.permissions.map { permission ->
            permission.action
        }

        // Either permission alone yields false.
        return permissionActions.contains(Permission.Action.UserContactRead) &&
            permissionActions.contains(Permission.Action.UserContactUpdate)
    }
}

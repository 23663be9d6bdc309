/*
 * Reports whether the role fetched for a channel grants the user chat delete action among its
 * permissions.
 */
package app.userchat.usecase

import io.channel.desk.android.domain.model.Permission
import repository.RoleRepository

class HasUserChatDeletePermissionUseCase(
    private val rolesRepository: RoleRepository,
) {
    suspend fun hasUserChatDeletePermission(channelId: String): Boolean {
        val roleBundle = rolesRepository.getRoleBundle(channelId)
        val actions = roleBundle.role.permissions.map { it.action }
        // An empty permission list yields false.
        return actions.contains(Permission.Action.UserChatDelete)
    }
}

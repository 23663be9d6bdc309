/*
 * Declares per-channel role storage: roles are read by channel and role id, listed or observed per
 * channel, replaced in bulk per channel, and written singly by update or save.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow

interface RoleRepository {
    suspend fun fetchRole(channelId: String, roleId: String): Role?

    suspend fun saveRoles(channelId: String, roles: List<Role>)

    suspend fun fetchRoles(channelId: String): List<Role>

    fun observeRoles(channelId: String): Flow<List<Role>>

    suspend fun deleteRole(role: Role)

    suspend fun fetchRoleDetail(channelId: String, roleId: String): Role?

    suspend fun saveRole(role: Role)
}

/*
 * Declares per-channel role storage: roles are read by channel and role id, listed or observed per
 * channel, replaced in bulk per channel, and written singly by update or save.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow

interface RoleRepository {
    suspend fun getRole(channelId: String, roleId: String): Role?

    suspend fun replaceRoles(channelId: String, roles: List<Role>)

    suspend fun getRoles(channelId: String): List<Role>

    fun observeRoles(channelId: String): Flow<List<Role>>

    suspend fun updateRole(role: Role)

    suspend fun findRole(channelId: String, roleId: String): Role?

    suspend fun saveRole(role: Role)
}

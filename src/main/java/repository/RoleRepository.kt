/*
 * Declares role access for a channel: single roles (default or by id), role lists, the raw
 * RolesResponse and RoleBundle, and a Flow that callers collect to observe the role list.
 */
package repository

import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow

interface RoleRepository {
    suspend fun getRole(channelId: String): Role
    suspend fun getRoleById(channelId: String, roleId: String): Role
    suspend fun fetchRoles(channelId: String): RolesResponse
    suspend fun listRoles(channelId: String): List<Role>
    fun observeRoles(channelId: String): Flow<List<Role>>
    suspend fun getRoleBundle(channelId: String): RoleBundle
}

/*
 * Combines a remote role source with a local role store. fetchRoles downloads a channel's roles
 * and saves them locally, while listRoles and observeRoles read only that local copy, so they show
 * whatever the last fetch stored. Both own-role calls always go to the remote role bundle.
 */
package repository

import app.channel.remote.RoleDataSource
import app.teamchat.repository.RoleRepository as LocalRoleDataSource
import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow

class RoleRepositoryImpl(
    private val localRoleDataSource: LocalRoleDataSource,
    private val remoteRoleDataSource: RoleDataSource
) : RoleRepository {

    override suspend fun getRole(channelId: String): Role {
        return remoteRoleDataSource.getRoleBundle(channelId).role
    }

    override suspend fun getRoleById(channelId: String, roleId: String): Role {
        return localRoleDataSource.fetchRole(channelId, roleId)!!
    }

    override suspend fun fetchRoles(channelId: String): RolesResponse {
        val response = remoteRoleDataSource.getRoles(channelId)
        // Only the role from each bundle is saved locally; the rest of the bundle stays only in
        // the returned response.
        localRoleDataSource.saveRoles(
            channelId,
            response.roles.map(RoleBundle::role)
        )
        return response
    }

    override suspend fun listRoles(channelId: String): List<Role> {
        return localRoleDataSource.fetchRoles(channelId)
    }

    override fun observeRoles(channelId: String): Flow<List<Role>> {
        return localRoleDataSource.observeRoles(channelId)
    }

    override suspend fun getRoleBundle(channelId: String): RoleBundle {
        // apply returns the fetched bundle itself, after saving its role to the local store.
        return remoteRoleDataSource.getRoleBundle(channelId).apply { localRoleDataSource.saveRoles(channelId, listOf(role)) }
    }

}

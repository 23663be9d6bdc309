/*
 * Backs RoleRepository with RoleDao, keyed by channel id. Single and bulk reads convert entities
 * to Role, and observers get a converted list per DAO emission. Writes convert each Role to its
 * entity before delegating, and no state is held between calls.
 */
package app.datasource.local

import app.data.dao.RoleDao
import app.entity.toRole
import app.entity.toRoleEntity
import app.teamchat.repository.RoleRepository
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RoleDataSourceImpl(
    private val roleDao: RoleDao,
) : RoleRepository {
    override fun observeRoles(channelId: String): Flow<List<Role>> =
        roleDao.observeRoles(channelId).map { entities -> entities.map { it.toRole() } }

    override suspend fun saveRole(role: Role) {
        roleDao.insert(role.toRoleEntity())
    }

    override suspend fun saveRoles(channelId: String, roles: List<Role>) {
        // Bulk save goes through replace with the channel id, so the DAO receives the whole
        // converted list for that channel in one call.
        roleDao.replace(channelId, roles.map { it.toRoleEntity() })
    }

    override suspend fun fetchRoleDetail(channelId: String, roleId: String): Role =
        roleDao.getRole(channelId, roleId).toRole()

    override suspend fun fetchRole(channelId: String, roleId: String): Role? =
        roleDao.getRoleOrNull(channelId, roleId)?.toRole()

    override suspend fun fetchRoles(channelId: String): List<Role> =
        roleDao.getRoles(channelId).map { it.toRole() }

    override suspend fun deleteRole(role: Role) {
        roleDao.update(role.toRoleEntity())
    }
}

/*
 * Serves stored groups as flows and saves groups back, converting between stored entities and
 * domain Group objects in both directions. Every observation re-emits whenever the DAO's flow
 * emits. Filtering by manager and picking groups by id both work in memory on the channel's full
 * group list.
 */
package app.datasource.local

import app.data.dao.GroupDao
import app.entity.toGroup
import app.entity.toGroupEntity
import app.teamchat.repository.GroupRepository
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GroupLocalDataSource(private val groupDao: GroupDao) : GroupRepository {

    override fun observeGroup(
        channelId: String, chatId: String
    ): Flow<Group> = groupDao.observeGroup(channelId, chatId).mapNotNull {
        return@mapNotNull it?.toGroup()
    }

    override fun observeGroups(
        channelId: String, managerId: String
    ): Flow<List<Group>> = groupDao.observeGroups(channelId).map { groups ->
        groups.map { it.toGroup() }.filter {
            managerId in it.managerIds
        }
    }

    override suspend fun saveGroups(groups: List<Group>) {
        groupDao.insertAll(groups.map { it.toGroupEntity() })
    }

    override suspend fun deleteGroup(channelId: String, id: String) {
        groupDao.deleteGroup(channelId, id)
    }

    override fun observeGroupsByIds(
        channelId: String, groupIds: List<String>
    ): Flow<List<Group>> = groupDao.observeGroups(channelId).map {
        val groupEntitiesById = it.associateBy { group -> group.id }
        // Keeps the order of groupIds and skips ids without a stored group
        groupIds.mapNotNull {  groupId ->
            return@mapNotNull groupEntitiesById[groupId]?.toGroup()
        }
    }

    override suspend fun saveGroup(group: Group) {
        groupDao.insert(group.toGroupEntity())
    }
}

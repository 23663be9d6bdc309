/*
 * Declares group storage: one group is observed by channel and chat id, a manager's groups by
 * channel and manager id, and a chosen set by group ids, while writes replace, update or delete.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.Flow

interface GroupRepository {
    fun observeGroup(channelId: String, chatId: String): Flow<Group?>

    fun observeGroups(channelId: String, managerId: String): Flow<List<Group>>

    suspend fun saveGroups(groups: List<Group>)

    suspend fun deleteGroup(channelId: String, id: String)

    fun observeGroupsByIds(channelId: String, groupIds: List<String>): Flow<List<Group>>

    suspend fun saveGroup(group: Group)
}

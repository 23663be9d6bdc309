/*
 * Declares group operations scoped to a channel. Suspend calls load, list, create and update
 * groups and return server response types. Flow calls observe groups by chat id, by manager, or by
 * a list of ids.
 */
package repository

import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.GroupsResponse
import com.dordavel.channel.desk.android.model.response.PagedGroupsResponse
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface GroupRepository {
	suspend fun getGroup(channelId: String, chatId: String): GroupResponse
	suspend fun getGroups(channelId: String, limits: Int): GroupsResponse
	/**
	 * When only channelId is passed, query is null and limit is 1000.
	 */
	suspend fun getJoinableGroups(channelId: String, query: String? = null, limit: Int = 1000): PagedGroupsResponse
	suspend fun updateGroup(
		channelId: String,
		chatId: String,
		groupName: String?,
		scope: String?,
		description: String?,
		icon: String?,
	): GroupResponse
	fun observeGroup(channelId: String, chatId: String): Flow<Group?>
	/**
	 * List entries are nullable, so collectors must handle null groups inside the emitted list.
	 */
	fun observeGroupsByManager(channelId: String, managerId: String): Flow<List<Group?>>
	suspend fun createGroupChat(channelId: String, groupId: String, initialTeamChatSectionId: String?): GroupResponse

	fun observeGroupsByIds(
		channelId: String,
		groupIds: List<String>,
	): Flow<List<Group>>

	suspend fun updateGroupSection(
		channelId: String,
		body: RequestBody,
		sectionId: String?,
	): GroupResponse
}

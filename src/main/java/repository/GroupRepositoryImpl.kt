/*
 * Fetches chat groups from a remote API and mirrors each response into local manager, chat session
 * and group stores, then returns the same response to the caller. Every suspend method follows the
 * same pattern: one remote call, then local saves, then return. The observe methods read only from
 * the local group store, so they show data only after a fetch has saved it.
 */
package repository

import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.GroupsResponse
import com.dordavel.channel.desk.android.model.response.PagedGroupsResponse
import okhttp3.RequestBody
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.teamchat.repository.ChatSessionRepository
import app.teamchat.repository.ManagerRepository
import app.teamchat.repository.GroupRepository as OldGroupRepository
import app.channel.remote.GroupApi

class GroupRepositoryImpl(
    private val localManagerDataSource: ManagerRepository,
    private val remoteGroupDataSource: GroupApi,
    private val localGroupDataSource: OldGroupRepository,
    private val localChatSessionDataSource: ChatSessionRepository,
) : GroupRepository {

    // Saves managers, session and group of the response concurrently.
    private suspend fun insertGroupResponseToLocal(groupResponse: GroupResponse) {
        // coroutineScope returns only after all three saves finish, and a failure in any save
        // cancels the others and is rethrown to the caller.
        coroutineScope {
            launch {
                // A null managers list is saved as an empty list, so saveManagers is still called.
                localManagerDataSource.saveManagers(groupResponse.managers ?: listOf())
            }
            launch {
                // The session is optional, so nothing is saved for it when it is null.
                groupResponse.session?.let { localChatSessionDataSource.saveChatSession(it) }
            }
            launch {
                localGroupDataSource.saveGroup(groupResponse.group)
            }
        }
    }

    override suspend fun getGroup(channelId: String, chatId: String): GroupResponse {
        val groupResponse = remoteGroupDataSource.getGroup(channelId, chatId)
        // The save completes before returning, so local observers already hold this group when the
        // caller gets the response.
        insertGroupResponseToLocal(groupResponse)
        return groupResponse
    }

    override suspend fun getGroups(channelId: String, limits: Int): GroupsResponse {
        val groupsResponse = remoteGroupDataSource.getGroups(channelId, limits)

        // These saves run one after the other rather than concurrently, and groups are saved
        // before sessions; null lists are saved as empty lists.
        localGroupDataSource.saveGroups(groupsResponse.groups ?: listOf())

        localChatSessionDataSource.saveChatSessions(groupsResponse.sessions ?: listOf())

        return groupsResponse
    }

    override suspend fun getJoinableGroups(
        channelId: String,
        query: String?,
        limit: Int
    ): PagedGroupsResponse {
        val pagedGroupsResponse = remoteGroupDataSource.searchGroups(
            channelId = channelId,
            query = query,
            limit = limit,
        )
        // Only the groups are saved locally; the rest of the paged response is returned unchanged.
        localGroupDataSource.saveGroups(pagedGroupsResponse.groups)
        return pagedGroupsResponse
    }

    override suspend fun updateGroup(
        channelId: String,
        chatId: String,
        groupName: String?,
        scope: String?,
        description: String?,
        icon: String?
    ): GroupResponse {
        // The edited fields go to the remote createGroup call, and null values are passed on as
        // they are.
        val groupResponse = remoteGroupDataSource.createGroup(
            channelId = channelId,
            chatId = chatId,
            groupName = groupName,
            scope = scope,
            description = description,
            icon = icon,
        )
        insertGroupResponseToLocal(groupResponse)
        return groupResponse
    }

    /**
     * This reads only the local store and makes no remote request.
     */
    override fun observeGroup(channelId: String, chatId: String) = localGroupDataSource.observeGroup(channelId, chatId)

    override fun observeGroupsByManager(
        channelId: String,
        managerId: String
    ) = localGroupDataSource.observeGroups(channelId, managerId)

    override suspend fun createGroupChat(
        channelId: String,
        groupId: String,
        initialTeamChatSectionId: String?
    ): GroupResponse {
        // The optional section id is passed through as chatSectionId, even when it is null.
        val groupResponse = remoteGroupDataSource.createGroupInSection(
            channelId = channelId,
            groupId = groupId,
            initialTeamChatSectionId = initialTeamChatSectionId,
        )
        insertGroupResponseToLocal(groupResponse)
        return groupResponse
    }

    override fun observeGroupsByIds(
        channelId: String,
        groupIds: List<String>
    ) = localGroupDataSource.observeGroupsByIds(channelId, groupIds)

    override suspend fun updateGroupSection(
        channelId: String,
        body: RequestBody,
        sectionId: String?
    ): GroupResponse {
        // The sectionId argument is sent as groupId to the remote updateGroup call.
        val groupResponse = remoteGroupDataSource.updateGroup(
            channelId = channelId,
            body = body,
            sectionId = sectionId,
        )
        insertGroupResponseToLocal(groupResponse)
        return groupResponse
    }
}

/*
 * Declares the group operations of the remote layer, all suspending and scoped by channelId.
 * Implementations return server response models directly, and limit bounds how many groups a
 * listing or search returns.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.GroupsResponse
import com.dordavel.channel.desk.android.model.response.PagedGroupsResponse
import okhttp3.RequestBody

interface GroupApi {
    suspend fun getGroup(
        channelId: String,
        chatId: String
    ): GroupResponse

    suspend fun getGroups(
        channelId: String,
        limit: Int
    ): GroupsResponse

    suspend fun searchGroups(
        channelId: String,
        query: String?,
        limit: Int
    ): PagedGroupsResponse

    /**
     * groupName, scope, description and icon are nullable; GroupApiImpl sends scope only when it is
     * non-blank.
     */
    suspend fun createGroup(
        channelId: String,
        chatId: String,
        groupName: String?,
        scope: String?,
        description: String?,
        icon: String?
    ): GroupResponse

    suspend fun createGroupInSection(
        channelId: String,
        groupId: String,
        initialTeamChatSectionId: String?
    ): GroupResponse

    suspend fun updateGroup(
        channelId: String,
        body: RequestBody,
        sectionId: String?
    ): GroupResponse
}

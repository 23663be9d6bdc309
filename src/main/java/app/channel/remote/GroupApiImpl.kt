/*
 * Implements GroupApi by forwarding to DeskApi and renaming arguments to the service's parameter
 * names. Only createGroup builds a payload; the other methods pass plain values or an
 * already-built body through unchanged.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.GroupsResponse
import com.dordavel.channel.desk.android.model.response.PagedGroupsResponse
import okhttp3.RequestBody
import app.network5.DeskApi
import app.util2.PayloadBuilder

internal class GroupApiImpl(private val channelService: DeskApi) : GroupApi {
    override suspend fun getGroup(
        channelId: String,
        chatId: String
    ): GroupResponse {
        // chatId is passed as the service's groupId.
        return channelService.getGroup(
            channelId = channelId,
            groupId = chatId
        )
    }

    override suspend fun getGroups(
        channelId: String,
        limit: Int
    ): GroupsResponse {
        // limit is sent as first.
        return channelService.getGroups(
            channelId = channelId,
            first = limit
        )
    }

    override suspend fun searchGroups(
        channelId: String,
        query: String?,
        limit: Int
    ): PagedGroupsResponse {
        // The search goes to getJoinableGroups, with limit sent as first.
        return channelService.getJoinableGroups(
            channelId = channelId,
            query = query,
            first = limit
        )
    }

    override suspend fun createGroup(
        channelId: String,
        chatId: String,
        groupName: String?,
        scope: String?,
        description: String?,
        icon: String?
    ): GroupResponse {
        // groupName becomes "title"; description and icon are passed to putString even when null,
        // and PayloadBuilder decides how a null value is written.
        val builder = PayloadBuilder.create()
            .putString("title", groupName)
            .putString("description", description)
            .putString("icon", icon)

        // Scope is only sent when it carries a value.
        if(scope.isNullOrBlank().not()) {
            // scope is non-null at this point because isNullOrBlank returned false; for example,
            // "" or "  " is left out, while "public" is sent.
            builder.putString("scope", scope)
        }
        // The payload goes to updateGroup, with chatId used as the group id.
        return channelService.updateGroup(
            channelId = channelId,
            groupId = chatId,
            builder.build()
        )
    }

    override suspend fun createGroupInSection(
        channelId: String,
        groupId: String,
        initialTeamChatSectionId: String?
    ): GroupResponse {
        // initialTeamChatSectionId is passed as the section argument of joinGroup.
        return channelService.joinGroup(
            channelId = channelId,
            groupId = groupId,
            section = initialTeamChatSectionId
        )
    }

    override suspend fun updateGroup(
        channelId: String,
        body: RequestBody,
        sectionId: String?
    ): GroupResponse {
        // The body is forwarded unchanged, and sectionId is passed as version.
        return channelService.createGroup(
            channelId = channelId,
            body = body,
            version = sectionId
        )
    }
}

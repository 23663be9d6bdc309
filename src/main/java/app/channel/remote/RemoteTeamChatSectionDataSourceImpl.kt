/*
 * Adapts the team chat section endpoints of DeskApi to TeamChatSectionDataSource. Each suspend
 * method forwards its arguments to one API call and returns a single field unwrapped from the
 * response, such as presets, teamChatSections or session. Only updateSection,
 * updateTeamChatSectionOrders and addChatsToTeamChatSection build a request body first. The class
 * holds no state besides the injected API, so calls need no fixed order. No call catches errors,
 * so API exceptions reach the caller as thrown.
 */
package app.channel.remote

import app.network5.DeskApi
import app.teamchat.model.TeamChatModel
import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon
import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset
import com.dordavel.channel.desk.android.model.request_body.TeamChatSectionAddChatsRequestBody
import com.dordavel.channel.desk.android.model.request_body.TeamChatSectionMove
import com.dordavel.channel.desk.android.model.request_body.UpdateSectionOrdersRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateTeamChatSectionRequestBody
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.TeamChatSection

/**
 * Being a data class, two instances are equal when they wrap an equal channelApi.
 */
data class RemoteTeamChatSectionDataSourceImpl(
    private val channelApi: DeskApi,
) : TeamChatSectionDataSource {

    override suspend fun getTeamChatSectionPresets(
        channelId: String,
    ): List<TeamChatSectionPreset> {
        return channelApi.getTeamChatSectionPresets(channelId).presets
    }

    override suspend fun getTeamChatSections2(
        channelId: String,
    ): List<TeamChatSection> {
        return channelApi.getTeamChatSections(channelId).teamChatSections
    }

    override suspend fun createTeamChatSection(
        channelId: String,
        title: String,
        icon: String,
    ): TeamChatSection {
        return channelApi.createTeamChatSection(channelId, title, icon).teamChatSection
    }

    override suspend fun updateTeamChatSection(
        channelId: String,
        sectionId: String,
        title: String,
        icon: String,
    ): TeamChatSection {
        // Title and icon travel in the request body, while channel and section ids are passed as
        // separate arguments.
        val body = UpdateTeamChatSectionRequestBody(title, icon)
        return channelApi.updateTeamChatSection(channelId, sectionId, body).teamChatSection
    }

    /**
     * Nothing is returned, so any response from the delete call is discarded.
     */
    override suspend fun deleteTeamChatSection(channelId: String, sectionId: String) {
        channelApi.deleteTeamChatSection(channelId, sectionId)
    }

    override suspend fun getTeamChatSectionsByIds(
        channelId: String,
        teamChatSectionIds: List<String>,
    ): List<TeamChatSection> {
        // The ids are sent in the order given. The result is the teamChatSections list from the
        // response, not the input list echoed back.
        val requestBody = UpdateSectionOrdersRequestBody(
            teamChatSectionIds = teamChatSectionIds,
        )
        return channelApi.updateSectionOrders(channelId, requestBody).teamChatSections
    }

    override suspend fun getTeamChatSectionIcons(
        channelId: String,
    ): List<TeamChatSectionIcon> {
        return channelApi.getTeamChatSectionIcons(channelId).icons
    }

    override suspend fun getDirectChatSession(
        channelId: String,
        directChatId: String,
    ): ChatSession {
        return channelApi.leaveDirectChatSection(channelId, directChatId).session
    }

    override suspend fun getGroupChatSession(
        channelId: String,
        groupId: String,
    ): ChatSession {
        return channelApi.leaveGroupSection(channelId, groupId).session
    }

    /**
     * A null sectionId is passed to moveGroupToSection unchanged, with no check here.
     */
    override suspend fun getTeamChatSessionInSection(
        channelId: String,
        groupId: String,
        sectionId: String?,
    ): ChatSession {
        return channelApi.moveGroupToSection(channelId, groupId, sectionId).session
    }

    override suspend fun moveZalsaNiaToSection(
        channelId: String,
        targetTeamChatSectionId: String?,
        moveZalsaNia: Set<TeamChatModel>,
    ): List<ChatSession> {
        // Shadows the parameter with a list of TeamChatSectionMove entries that all share one
        // target id. For example, two chats and target "s1" give two moves, each carrying its own
        // chatType and chatId and the section id "s1". Because the input is a Set, chats that are
        // equal as TeamChatModel are already merged. An empty set sends an empty list.
        val moveZalsaNia = moveZalsaNia.map { teamChat ->
            TeamChatSectionMove(
                type = teamChat.chatType,
                id = teamChat.chatId,
                teamChatSectionId = targetTeamChatSectionId,
            )
        }
        val requestBody = TeamChatSectionAddChatsRequestBody(moveZalsaNia)
        // All moves go out in one request, and one ChatSession comes back per session in the
        // response.
        return channelApi.moveChatsToSections(channelId, requestBody).sessions
    }

    /**
     * As with groups, a nullable sectionId reaches the API without any check.
     */
    override suspend fun moveDirectChatToSection(
        channelId: String,
        directChatId: String,
        sectionId: String?,
    ): ChatSession {
        return channelApi.moveDirectChatToSection(channelId, directChatId, sectionId).session
    }

}

/*
 * Declares team-chat section operations for a channel. It covers listing, creating, updating and
 * deleting sections, and reading the icons and presets used to build them. It also resolves group
 * or direct chats to their ChatSession and moves chats between sections, and each move returns the
 * session or sessions that result.
 */
package app.channel.remote

import app.teamchat.model.TeamChatModel
import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon
import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.TeamChatSection

interface TeamChatSectionDataSource {
    suspend fun getTeamChatSessionInSection(
        channelId: String, groupId: String, sectionId: String?
    ): ChatSession

    /**
     * Takes a Set, so a chat given twice collapses to one entry before the call; the result is a
     * list of sessions rather than a single one.
     */
    suspend fun moveZalsaNiaToSection(
        channelId: String, targetTeamChatSectionId: String?, moveZalsaNia: Set<TeamChatModel>
    ): List<ChatSession>

    suspend fun getTeamChatSections2(channelId: String): List<TeamChatSection>

    suspend fun deleteTeamChatSection(channelId: String, sectionId: String)

    suspend fun getTeamChatSectionIcons(channelId: String): List<TeamChatSectionIcon>

    suspend fun getDirectChatSession(channelId: String, directChatId: String): ChatSession

    suspend fun getGroupChatSession(channelId: String, groupId: String): ChatSession

    suspend fun updateTeamChatSection(
        channelId: String, sectionId: String, title: String, icon: String
    ): TeamChatSection

    /**
     * Looks up several sections by id in one call.
     */
    suspend fun getTeamChatSectionsByIds(
        channelId: String, teamChatSectionIds: List<String>
    ): List<TeamChatSection>

    suspend fun getTeamChatSectionPresets(channelId: String): List<TeamChatSectionPreset>

    suspend fun createTeamChatSection(
        channelId: String, title: String, icon: String
    ): TeamChatSection

    suspend fun moveDirectChatToSection(
        channelId: String, directChatId: String, sectionId: String?
    ): ChatSession
}

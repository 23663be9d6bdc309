/*
 * Declares team chat section operations for a channel. Sections can be created, updated, deleted,
 * reordered and listed, and their icons and presets fetched. Chat sessions can be resolved or
 * moved between sections. Per-manager sections come as a one-shot fetch or as an observed flow.
 * Create and update may return null, while move calls return the resulting chat sessions.
 */
package repository

import app.teamchat.model.TeamChatModel
import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon
import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.coroutines.flow.Flow

interface TeamChatSectionRepository {
    suspend fun createSection(
        channelId: String,
        title: String,
        icon: String
    ): TeamChatSection

    suspend fun getDirectChatSession(channelId: String, directChatId: String): ChatSession
    suspend fun getChatSessionForGroup(channelId: String, groupId: String): ChatSession
    suspend fun fetchSections(channelId: String, managerId: String): List<TeamChatSection>
    fun observeSections(channelId: String, managerId: String): Flow<List<TeamChatSection>>
    suspend fun updateSection(channelId: String, sectionId: String, title: String, icon: String): TeamChatSection?
    suspend fun deleteSection(channelId: String, sectionId: String)
    suspend fun getSectionIcons(channelId: String): List<TeamChatSectionIcon>
    suspend fun getSectionPresets(channelId: String): List<TeamChatSectionPreset>
    /**
     * Takes a set, so equal chats are passed at most once per call.
     */
    suspend fun moveChatsToSection(channelId: String, targetTeamChatSectionId: String, moveZalsaNia: Set<TeamChatModel>): List<ChatSession>
    suspend fun moveDirectChat(channelId: String, directChatId: String, sectionId: String): ChatSession
    /**
     * Takes the section ids as an ordered list and returns the sections.
     */
    suspend fun reorderSections(channelId: String, teamChatSectionIds: List<String>): List<TeamChatSection>
    suspend fun getSection(channelId: String, managerId: String, sectionId: String): TeamChatSection?
    suspend fun getSectionList(channelId: String): List<TeamChatSection>
    /**
     * Both the target section and the result are optional here, unlike getChatSessionForGroup.
     */
    suspend fun getGroupChatSession(channelId: String, groupId: String, sectionId: String?): ChatSession?
}

/*
 * Declares team chat section storage scoped to a channel and manager: sections are listed,
 * observed or looked up by id within that scope, replaced in bulk, updated singly, and deleted by
 * id within the same scope.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.coroutines.flow.Flow

interface TeamChatSectionRepository {
    fun observeTeamChatSections(channelId: String, managerId: String): Flow<List<TeamChatSection>>

    suspend fun fetchTeamChatSection(channelId: String, managerId: String, sectionId: String): TeamChatSection?

    suspend fun saveTeamChatSections(sections: List<TeamChatSection>)

    suspend fun fetchTeamChatSections(channelId: String, managerId: String): List<TeamChatSection>

    suspend fun deleteTeamChatSection(id: String, channelId: String, managerId: String)

    suspend fun saveTeamChatSection(section: TeamChatSection)
}

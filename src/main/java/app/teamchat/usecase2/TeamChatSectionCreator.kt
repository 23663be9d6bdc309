/*
 * Creates a team chat section by handing the channel id, title and icon straight to the injected
 * section repository and returning the section it yields.
 */
package app.teamchat.usecase2

import io.channel.desk.android.domain.model.TeamChatSection
import repository.TeamChatSectionRepository

class TeamChatSectionCreator(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {
    suspend fun createTeamChatSection(
        channelId: String,
        title: String,
        icon: String
    ): TeamChatSection {
        return teamChatSectionRepository.createSection(channelId, title, icon)
    }
}

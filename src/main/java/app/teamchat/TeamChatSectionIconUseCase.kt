/*
 * Fetches the team chat section icons for one channel by passing the channel ID straight to the
 * repository.
 */
package app.teamchat

import com.dordavel.channel.desk.android.model.api.TeamChatSectionIcon
import repository.TeamChatSectionRepository

class TeamChatSectionIconUseCase(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {

    suspend fun fetchIcons(channelId: String): List<TeamChatSectionIcon> =
        teamChatSectionRepository.getSectionIcons(channelId)
}

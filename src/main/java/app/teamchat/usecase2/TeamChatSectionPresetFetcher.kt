/*
 * Fetches a channel's section presets by delegating to the section repository, returning its list
 * unchanged with no caching, filtering or error handling.
 */
package app.teamchat.usecase2

import com.dordavel.channel.desk.android.model.api.TeamChatSectionPreset
import repository.TeamChatSectionRepository

class TeamChatSectionPresetFetcher(
    private val teamChatSectionRepository: TeamChatSectionRepository,
) {
    suspend fun fetchTeamChatSectionPresets(channelId: String): List<TeamChatSectionPreset> {
        return teamChatSectionRepository.getSectionPresets(channelId)
    }
}

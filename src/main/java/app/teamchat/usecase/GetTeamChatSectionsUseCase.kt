/*
 * Fetches all team chat sections of a channel, with no manager filter, in one suspend call to the
 * repository.
 */
package app.teamchat.usecase

import io.channel.desk.android.domain.model.TeamChatSection
import repository.TeamChatSectionRepository

internal class GetTeamChatSectionsUseCase(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {
    suspend operator fun invoke(
        channelId: String,
    ): List<TeamChatSection> {
        return teamChatSectionRepository.getSectionList(channelId)
    }
}

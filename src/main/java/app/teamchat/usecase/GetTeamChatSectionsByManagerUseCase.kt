/*
 * Fetches one manager's team chat sections in a channel as a single suspend call, unlike
 * ObserveTeamChatSectionsUseCase, which returns a Flow.
 */
package app.teamchat.usecase

import io.channel.desk.android.domain.model.TeamChatSection
import repository.TeamChatSectionRepository

class GetTeamChatSectionsByManagerUseCase internal constructor(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {

    suspend operator fun invoke(
        channelId: String,
        managerId: String
    ): List<TeamChatSection> {
        return teamChatSectionRepository.fetchSections(channelId, managerId)
    }
}

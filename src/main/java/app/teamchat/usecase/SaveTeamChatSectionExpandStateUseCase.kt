/*
 * Saves whether one team chat section is expanded for a manager in a channel, packing the four
 * arguments into a TeamChatSectionExpandState and passing it to the repository's save.
 */
package app.teamchat.usecase

import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState
import repository.TeamChatSectionExpandStateRepository

class SaveTeamChatSectionExpandStateUseCase internal constructor(
    private val teamChatSectionExpandStateRepository: TeamChatSectionExpandStateRepository
) {

    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        teamChatSectionId: String,
        isExpanded: Boolean
    ) {
        teamChatSectionExpandStateRepository.saveTeamChatSectionExpandState(
            teamChatSectionExpandState = TeamChatSectionExpandState(
                channelId = channelId,
                managerId = managerId,
                teamChatSectionId = teamChatSectionId,
                isExpanded = isExpanded
            )
        )
    }
}

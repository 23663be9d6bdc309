/*
 * Sends a channel's new section order, given as a list of section ids, to the repository in one
 * suspend call.
 */
package app.teamchat.usecase

import repository.TeamChatSectionRepository

class ReorderTeamChatSectionsUseCase internal constructor(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {

    suspend operator fun invoke(
        channelId: String,
        newTeamChatSectionOrderIds: List<String>,
    ) {
        teamChatSectionRepository.reorderSections(channelId, newTeamChatSectionOrderIds)
    }
}

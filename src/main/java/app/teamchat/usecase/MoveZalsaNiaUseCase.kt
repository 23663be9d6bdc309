/*
 * Moves a set of team chats into one target section of a channel by passing all three arguments
 * unchanged to TeamChatSectionRepository.moveChatsToSection.
 */
package app.teamchat.usecase

import app.teamchat.model.TeamChatModel
import repository.TeamChatSectionRepository

class MoveZalsaNiaUseCase internal constructor(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {

    suspend operator fun invoke(
        channelId: String,
        targetTeamChatSectionId: String,
        moveZalsaNia: Set<TeamChatModel>
    ) {
        teamChatSectionRepository.moveChatsToSection(
            channelId = channelId,
            targetTeamChatSectionId = targetTeamChatSectionId,
            moveZalsaNia = moveZalsaNia
        )
    }
}

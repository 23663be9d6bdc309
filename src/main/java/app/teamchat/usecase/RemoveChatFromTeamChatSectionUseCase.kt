/*
 * Removes a group chat or a direct chat from a team chat section, routing by chat type to the
 * matching repository call.
 */
package app.teamchat.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import repository.TeamChatSectionRepository

internal class RemoveChatFromTeamChatSectionUseCase(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        teamChatSectionId: String
    ) {
        when (chatType) {
            // User chats are not accepted for sections, so this case throws IllegalStateException
            // instead of being ignored; callers must filter them out before calling.
            ChatType.UserChat -> throw IllegalStateException("User chat type is not available for TeamChatSection")
            ChatType.Group -> {
                teamChatSectionRepository.getGroupChatSession(
                    channelId,
                    chatId,
                    teamChatSectionId
                )
            }

            ChatType.DirectChat -> {
                teamChatSectionRepository.moveDirectChat(
                    channelId,
                    chatId,
                    teamChatSectionId
                )
            }
        }
    }
}

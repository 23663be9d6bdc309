/*
 * Looks up the chat session for a team chat in a channel, choosing the repository call by the
 * chat's type and passing its chatId as the id.
 */
package app.teamchat.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ChatSession
import app.teamchat.model.TeamChatModel
import repository.TeamChatSectionRepository

class GetTeamChatSessionUseCase internal constructor(
    private val teamChatSectionRepository: TeamChatSectionRepository
) {
    suspend operator fun invoke(
        channelId: String,
        teamChat: TeamChatModel,
    ): ChatSession? {
        return when(teamChat.chatType) {
            // User chats throw IllegalStateException instead of returning null; a null result can
            // only come from the repository.
            ChatType.UserChat -> {
                throw IllegalStateException("User chat type is not available for TeamChatSection")
            }
            ChatType.Group -> {
                teamChatSectionRepository.getChatSessionForGroup(
                    channelId = channelId,
                    groupId = teamChat.chatId
                )
            }
            // A direct chat's session is fetched through getUserChatSession, with chatId passed as
            // userChatId.
            ChatType.DirectChat -> {
                teamChatSectionRepository.getDirectChatSession(
                    channelId = channelId,
                    directChatId = teamChat.chatId
                )
            }
        }
    }
}

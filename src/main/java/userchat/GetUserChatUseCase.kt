/*
 * Finds one user chat by channel and chat id through the repository.
 */
package userchat

import repository.UserChatRepository

internal class GetUserChatUseCase(
    private val userChatRepository: UserChatRepository
) {
    suspend fun getUserChat(channelId: String, userChatId: String) =
        userChatRepository.findUserChat(channelId, userChatId)
}

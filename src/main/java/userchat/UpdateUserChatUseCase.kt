/*
 * Updates a user chat by asking the repository to reopen it, with no result returned.
 */
package userchat

import repository.UserChatRepository

internal class UpdateUserChatUseCase(
    private val userChatRepository: UserChatRepository
) {
    suspend fun updateUserChat(channelId: String, userChatId: String) {
        userChatRepository.reopenUserChat(channelId, userChatId)
    }
}

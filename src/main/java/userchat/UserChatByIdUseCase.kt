/*
 * Looks up a user's chat in a channel by delegating directly to the repository.
 */
package userchat

import repository.UserChatRepository

class UserChatByIdUseCase(
    private val userChatRepository: UserChatRepository
) {
    suspend fun findUserChat(channelId: String, userId: String) =
        userChatRepository.getUserChatByUser(channelId, userId)
}

/*
 * Fetches a user's chat in a channel again through the repository's find-by-user call.
 */
package userchat

import repository.UserChatRepository

class UserChatRefreshUseCase(private val userChatRepository: UserChatRepository) {
    suspend fun refreshUserChat(channelId: String, userId: String) =
        userChatRepository.findUserChatByUser(channelId, userId)
}

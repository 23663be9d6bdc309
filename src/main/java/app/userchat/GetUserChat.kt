/*
 * Loads a single user chat of a channel through the repository.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatResponse
import repository.UserChatRepository

class GetUserChat(private val userChatRepository: UserChatRepository) {
    /**
     * The result is the repository response as is, without any change.
     */
    suspend operator fun invoke(channelId: String, userChatId: String): UserChatResponse {
        return userChatRepository.fetchUserChatResponse(channelId, userChatId)
    }
}

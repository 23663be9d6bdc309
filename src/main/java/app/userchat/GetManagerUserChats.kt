/*
 * Fetches a channel's user chats for one manager through the repository.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetManagerUserChats(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(channelId: String, managerId: String): UserChatListResponse {
        // No state, sort order or paging values are given here.
        return userChatRepository.getManagerUserChats(channelId, managerId)
    }
}

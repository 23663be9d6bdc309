/*
 * Fetches one page of a channel's user chats in one state, sorted, continuing after the since
 * cursor.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsByState(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        sortOrder: String,
        state: String,
        since: String?
    ): UserChatListResponse {
        // Arguments are positional, so the order must match getUserChats; limit stays 50.
        return userChatRepository.getUserChats(channelId, sortOrder, state, since, limit = 50)
    }
}

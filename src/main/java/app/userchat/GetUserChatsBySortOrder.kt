/*
 * Fetches one page of a channel's user chats for a state, in the requested sort order, continuing
 * after the since cursor.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsBySortOrder(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        sortOrder: String,
        state: String,
        since: String?
    ): UserChatListResponse {
        // Arguments are positional, so their order must match getUserChatList; limit stays 50.
        return userChatRepository.getUserChatList(channelId, sortOrder, state, since, limit = 50)
    }
}

/*
 * Fetches one page of a channel's user chats assigned to one assignee, filtered by state and
 * sorted, after the since cursor.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsByAssignee(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        assigneeId: String,
        sortOrder: String,
        state: String,
        since: String?
    ): UserChatListResponse {
        // Arguments are positional, so the order must match getUserChatsByAssignee; limit stays
        // 50.
        return userChatRepository.getUserChatsByAssignee(channelId, assigneeId, sortOrder, state, since, limit = 50)
    }
}

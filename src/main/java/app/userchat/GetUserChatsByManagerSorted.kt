/*
 * Fetches a channel's user chats for one manager in the given sort order.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsByManagerSorted(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        sortOrder: String,
    ): UserChatListResponse {
        // No since cursor or limit is passed, so the repository decides how much data comes back
        // and how paging works.
        return userChatRepository.getUserChatsByManager(
            channelId = channelId,
            managerId = managerId,
            sortOrder = sortOrder,
        )
    }
}

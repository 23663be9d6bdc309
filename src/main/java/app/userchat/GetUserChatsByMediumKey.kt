/*
 * Fetches one page of a channel's user chats that came through one medium, identified by
 * mediumKey, filtered by state and sorted.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsByMediumKey(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        mediumKey: String,
        sortOrder: String,
        state: String,
        since: String?,
    ): UserChatListResponse {
        // The since argument becomes the sinceId paging cursor; the page size is always fixed at
        // 50.
        return userChatRepository.getUserChatsByMedium(
            channelId = channelId,
            mediumKey = mediumKey,
            state = state,
            since = since,
            sortOrder = sortOrder,
            limit = 50,
        )
    }
}

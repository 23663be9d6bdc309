/*
 * Fetches one page of a channel's user chats carrying one chat tag, filtered by state and sorted,
 * after the since cursor.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsByChatTag(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        chatTagKey: String,
        sortOrder: String,
        state: String,
        since: String?,
    ): UserChatListResponse {
        // The chatTagKey argument is passed as the repository's chatTagKey, so callers must give
        // the value that parameter expects.
        return userChatRepository.getUserChatsByChatTag(
            channelId = channelId,
            chatTagKey = chatTagKey,
            state = state,
            since = since,
            sortOrder = sortOrder,
            limit = 50,
        )
    }
}

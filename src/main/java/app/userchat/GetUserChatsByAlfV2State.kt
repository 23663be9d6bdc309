/*
 * Fetches one page of user chats in a channel that match a given UserChatAlfV2State, passing
 * everything to the repository.
 */
package app.userchat

import com.dordavel.channel.desk.android.enumerate.UserChatAlfV2State
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsByAlfV2State(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        state: UserChatAlfV2State,
        since: String?,
        sortOrder: String,
    ): UserChatListResponse {
        // The since argument becomes the repository's sinceId paging cursor, and the page size is
        // always fixed at 50.
        return userChatRepository.getUserChatsByAlfV2State(
            channelId = channelId,
            state = state,
            since = since,
            sortOrder = sortOrder,
            limit = 50,
        )
    }
}

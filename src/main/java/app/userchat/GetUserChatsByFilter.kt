/*
 * Searches a channel's user chats with a filter string, sorted and limited to one state.
 */
package app.userchat

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import repository.UserChatRepository

class GetUserChatsByFilter(private val userChatRepository: UserChatRepository) {
    suspend operator fun invoke(
        channelId: String,
        filter: String,
        sortOrder: String,
        state: String?,
        since: String? = null,
        teamId: String? = null
    ): UserChatListResponse {
        // Leaving since null asks for the first page, teamId may narrow the search or stay null,
        // and limit is fixed at 50.
        return userChatRepository.getUserChatsPage(channelId, filter, sortOrder, state, since, limit = 50, teamId = teamId)
    }
}

/*
 * Requests one page of user chats for a single state, filter, tag and query. It passes the same
 * arguments as UserChatPageCollector, but always sends a null page cursor and returns the raw
 * response unmapped.
 */
package app.userchat.list

import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import io.channel.desk.android.domain.enumerate.UserChatState

class UserChatResponseFetch(
    private val viewModel: UserChatListViewModel,
    private val key: String,
    private val filter: UserChatFilterType,
    private val tag: String,
    private val query: String,
    private val userState: UserChatState
) {
    suspend fun fetch(): UserChatListResponse = viewModel.fetchUserChats(
        key = key,
        filter = filter,
        tag = tag,
        query = query,
        state = userState,
        page = null
    )
}

/*
 * Declares suspending chat searches in a channel: user chats with an optional limit, and messages
 * filtered by chat type with a required limit; since is nullable in both.
 */
package repository

import com.dordavel.channel.desk.android.model.response.MessageSearchResponse
import com.dordavel.channel.desk.android.model.response.UserChatSearchResponse

interface ChatSearchRepository {
    suspend fun searchUserChats(
        channelId: String,
        query: String,
        limit: Int?,
        since: String?,
    ): UserChatSearchResponse

    suspend fun searchMessages(
        channelId: String,
        chatType: String,
        query: String,
        limit: Int,
        since: String?,
    ): MessageSearchResponse
}

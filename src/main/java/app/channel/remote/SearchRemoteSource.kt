/*
 * Declares channel-scoped search of user chats and of messages, each taking a query plus limit and
 * since values.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MessageSearchResponse
import com.dordavel.channel.desk.android.model.response.UserChatSearchResponse

// 검색
interface SearchRemoteSource {
    /**
     * Here limit and since are optional, while searchMessages requires both.
     */
    suspend fun searchUserChats(
        channelId: String,
        query: String,
        limit: Int?,
        since: String?,
    ): UserChatSearchResponse
    suspend fun searchMessages(channelId: String, chatType: String, query: String, limit: Int, since: String?): MessageSearchResponse
}

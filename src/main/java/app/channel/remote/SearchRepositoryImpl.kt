/*
 * Implements SearchRemoteSource by handing chat and message searches straight to DeskApi as
 * expression bodies.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MessageSearchResponse
import com.dordavel.channel.desk.android.model.response.UserChatSearchResponse
import app.network5.DeskApi

internal class SearchRepositoryImpl(private val service: DeskApi) : SearchRemoteSource {
    override suspend fun searchUserChats(
        channelId: String,
        query: String,
        limit: Int?,
        since: String?
    ): UserChatSearchResponse = service.searchUserChats(channelId, query, limit, since)

    /**
     * Unlike searchUserChats, limit is required here while since stays nullable, and chatType is
     * passed as a raw string.
     */
    override suspend fun searchMessages(
        channelId: String,
        chatType: String,
        query: String,
        limit: Int,
        since: String?
    ): MessageSearchResponse = service.searchMessages(channelId, chatType, query, limit, since)
}

/*
 * Forwards thread requests for a channel to the desk API, with each call mapped to a single
 * endpoint and no caching or shared state. Chat-scoped calls identify a thread by channel id, the
 * chat type converted with toUrl, chat id and root message id. Bundle listing needs only the
 * channel, namespace, sort order and since value.
 */
package app.channel.remote

import app.network5.DeskApi
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.ThreadBundlesResponse
import com.dordavel.channel.desk.android.model.response.ThreadResponse
import io.channel.desk.android.domain.enumerate.ChatType

internal class RemoteThreadDataSource(
    private val service: DeskApi,
) : ThreadApi {

    override suspend fun getThreadBundles(
        channelId: String,
        namespace: String,
        sortOrder: String,
        since: String?,
    ): ThreadBundlesResponse {
        // namespace, sortOrder and since arrive as plain strings and are forwarded without checks.
        return service.getThreadBundles(channelId, namespace, sortOrder, since)
    }

    override suspend fun followThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ) {
        service.joinThread(channelId, chatType.toUrl(), chatId, rootMessageId)
    }

    override suspend fun unfollowThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ) {
        service.leaveThread(channelId, chatType.toUrl(), chatId, rootMessageId)
    }

    override suspend fun hideThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ) {
        service.markThreadMessagesRead(channelId, chatType.toUrl(), chatId, rootMessageId)
    }

    override suspend fun getThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ): ThreadResponse {
        return service.getThread(channelId, chatType.toUrl(), chatId, rootMessageId)
    }

    override suspend fun getThreadStatus(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ): ThreadResponse {
        return service.createThread(channelId, chatType.toUrl(), chatId, rootMessageId)
    }

    override suspend fun getThreadMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
    ): MessageListResponse {
        // since, limit and sortOrder are passed through unchanged and are not validated here.
        // Named arguments keep the seven values tied to their API parameters even if either
        // signature is reordered.
        return service.getThreadMessages(
            channelId = channelId,
            chatType = chatType.toUrl(),
            chatId = chatId,
            rootMessageId = rootMessageId,
            since = since,
            limit = limit,
            sortOrder = sortOrder,
        )
    }
}

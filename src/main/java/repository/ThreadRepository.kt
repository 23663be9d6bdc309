/*
 * Declares thread operations keyed by channel, ChatType, chat id and the thread's root message id:
 * following, unfollowing, marking read, loading a thread and paging its messages. getThreadBundles
 * is the exception, because it lists threads across a namespace rather than within one chat, paged
 * by since and sortOrder.
 */
package repository

import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.ThreadBundlesResponse
import com.dordavel.channel.desk.android.model.response.ThreadResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface ThreadRepository {
    suspend fun getThreadBundles(
        channelId: String,
        namespace: String,
        sortOrder: String,
        since: String?
    ): ThreadBundlesResponse

    suspend fun followThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    )

    suspend fun unfollowThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    )

    suspend fun markThreadRead(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    )

    suspend fun getThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    ): ThreadResponse

    /**
     * Has the same parameters and return type as getThread, so the two calls are told apart only
     * by name.
     */
    suspend fun getThreadDetail(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    ): ThreadResponse

    /**
     * Pages replies with since, limit and sortOrder, like MessageRepository.getMessages but
     * without logFolded.
     */
    suspend fun getThreadMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        since: String?,
        limit: Int,
        sortOrder: String
    ): MessageListResponse
}

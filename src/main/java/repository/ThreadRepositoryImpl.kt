/*
 * Serves thread data from the remote thread API. Listing threads and reading one thread also cache
 * the related managers, bots or root message in local stores before the response is returned. The
 * follow, unfollow, read-marking, detail and message-list calls pass their arguments through
 * unchanged and write nothing locally. The class keeps no state of its own beyond the four
 * injected data sources.
 */
package repository

import app.channel.remote.ThreadApi
import app.teamchat.repository.BotRepository as LocalBotRepository
import app.teamchat.repository.ManagerRepository as LocalManagerDataSource
import app.teamchat.repository.MessageRepository
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.ThreadBundlesResponse
import com.dordavel.channel.desk.android.model.response.ThreadResponse
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class ThreadRepositoryImpl(
    private val remoteThreadDataSource: ThreadApi,
    private val localMessageDataSource: MessageRepository,
    private val localManagerDataSource: LocalManagerDataSource,
    private val localBotDataSource: LocalBotRepository,
) : ThreadRepository {

    override suspend fun getThreadBundles(
        channelId: String,
        namespace: String,
        sortOrder: String,
        since: String?,
    ): ThreadBundlesResponse {
        // The remote fetch runs first, so an exception from it propagates before anything is
        // cached.
        val threadBundlesResponse =
            remoteThreadDataSource.getThreadBundles(
                channelId = channelId,
                namespace = namespace,
                sortOrder = sortOrder,
                since = since,
            )

        // Managers and bots are cached in parallel before the response is returned
        supervisorScope {
            // Inside supervisorScope, a failure in one child does not cancel its sibling. The
            // scope returns only after both children finish. A null managers or bots list skips
            // that save.
            launch {
                threadBundlesResponse.managers?.let { managers ->
                    localManagerDataSource.saveManagers(managers = managers)
                }
            }
            launch {
                threadBundlesResponse.bots?.let { bots ->
                    localBotDataSource.saveBots(bots = bots)
                }
            }
        }

        // The response object is returned unchanged; the cached copies are not read back.
        return threadBundlesResponse
    }

    /**
     * Follow and unfollow forward the four identifiers unchanged and return Unit; no local store
     * is updated.
     */
    override suspend fun followThread(channelId: String, chatType: ChatType, chatId: String, rootMessageId: String) {
        return remoteThreadDataSource.followThread(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
        )
    }

    override suspend fun unfollowThread(channelId: String, chatType: ChatType, chatId: String, rootMessageId: String) {
        return remoteThreadDataSource.unfollowThread(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
        )
    }

    override suspend fun markThreadRead(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ) {
        // Read-marking maps onto the remote hideThread call with the same identifiers and changes
        // no local state.
        return remoteThreadDataSource.hideThread(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
        )
    }

    override suspend fun getThread(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ): ThreadResponse {
        val response = remoteThreadDataSource.getThread(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
        )
        // Unlike getThreads, saving here runs one step after another in the calling coroutine:
        // managers first when non-null, then the message. An exception from either save keeps the
        // response from being returned.
        response.managers?.also { managers ->
            localManagerDataSource.saveManagers(managers = managers)
        }
        // The message is saved with no null check, as the response holds it.
        localMessageDataSource.saveMessage(message = response.message)
        return response
    }

    override suspend fun getThreadDetail(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ): ThreadResponse {
        // Detail is read from the remote thread-status call and, unlike getThread, nothing is
        // cached.
        return remoteThreadDataSource.getThreadStatus(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
        )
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
        // since, limit and sortOrder pass straight to the API for paging; the returned messages
        // are not cached.
        return remoteThreadDataSource.getThreadMessages(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
            since = since,
            limit = limit,
            sortOrder = sortOrder,
        )
    }
}

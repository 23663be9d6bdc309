/*
 * Fetches indexed message pages from a remote source and returns each response unchanged, after
 * first writing the managers, bots and messages it carries into local repositories. Both methods
 * follow the same path: the remote call, then managers, then bots, then the message of each
 * bundle. Null lists are treated as empty, so all three save calls always run, even on an empty
 * page.
 */
package repository

import com.dordavel.channel.desk.android.model.response.IndexedMessagesResponse
import app.teamchat.repository.BotRepository
import app.teamchat.repository.ManagerRepository
import app.teamchat.repository.MessageRepository
import app.channel.remote.IndexedMessagesSource

internal class IndexedMessageRepositoryImpl(
    private val remoteIndexedMessageDataSource: IndexedMessagesSource,
    private val localManagerDataSource: ManagerRepository,
    private val localBotDataSource: BotRepository,
    private val localMessageDataSource: MessageRepository,
) : IndexedMessageRepository {
    override suspend fun fetchIndexedMessagesBefore(
        channelId: String,
        since: String?,
        limit: Int?
    ): IndexedMessagesResponse {
        return remoteIndexedMessageDataSource.fetchIndexedMessages(channelId, since, limit).also {
            localManagerDataSource.saveManagers(it.managers ?: listOf())
            localBotDataSource.saveBots(it.bots ?: listOf())
            // Bundles whose message is null are dropped by mapNotNull. A null bundle list saves an
            // empty list.
            localMessageDataSource.saveMessages(it.bundles?.mapNotNull { bundle -> bundle.message
            } ?: listOf())
        }
    }

    override suspend fun fetchIndexedMessagesAfter(
        channelId: String,
        since: String?,
        limit: Int?
    ): IndexedMessagesResponse {
        // Caches the same three parts as getSavedMessages; only the remote call differs.
        return remoteIndexedMessageDataSource.fetchLatestIndexedMessages(channelId, since, limit).also {
            localManagerDataSource.saveManagers(it.managers ?: listOf())
            localBotDataSource.saveBots(it.bots ?: listOf())
            localMessageDataSource.saveMessages(it.bundles?.mapNotNull { bundle -> bundle.message
            } ?: listOf())
        }
    }
}

/*
 * Runs user-chat and message searches through the remote source, then writes the related entities
 * from each response into local repositories before returning that same response. Each call goes
 * to the remote source first and saves afterwards, so callers get the response only after the
 * local writes finish. A failing remote call throws before anything is saved.
 */
package repository

import com.dordavel.channel.desk.android.model.response.MessageSearchResponse
import com.dordavel.channel.desk.android.model.response.UserChatSearchResponse
import app.teamchat.repository.BotRepository
import app.teamchat.repository.ManagerRepository
import app.teamchat.repository.MessageRepository
import app.teamchat.repository.UserRepository
import app.channel.remote.SearchRemoteSource

class SearchRepositoryImpl constructor(
    private val remoteSearchDataSource: SearchRemoteSource,
    private val localUserDataSource: UserRepository,
    private val localBotDataSource: BotRepository,
    private val localMessageDataSource: MessageRepository,
    private val localManagerDataSource: ManagerRepository
) :
    ChatSearchRepository {
    /**
     * Saves the messages, users and managers from the response. Any of these lists that is null is
     * skipped, not saved.
     */
    override suspend fun searchUserChats(
        channelId: String,
        query: String,
        limit: Int?,
        since: String?
    ): UserChatSearchResponse =
        remoteSearchDataSource.searchUserChats(channelId, query, limit, since)
            .also { response ->
                response.messages?.let { localMessageDataSource.saveMessages(it) }
                response.users?.let { localUserDataSource.saveUsers(it) }
                response.managers?.let { localManagerDataSource.saveManagers(it) }
            }

    /**
     * Unlike the user-chat search, only users and bots are saved here, and limit is required
     * rather than nullable.
     */
    override suspend fun searchMessages(
        channelId: String,
        chatType: String,
        query: String,
        limit: Int,
        since: String?,
    ): MessageSearchResponse =
        remoteSearchDataSource.searchMessages(channelId, chatType, query, limit, since)
            .also { response ->
                response.users?.let { localUserDataSource.saveUsers(it) }
                response.bots?.let { localBotDataSource.saveBots(it) }
            }
}

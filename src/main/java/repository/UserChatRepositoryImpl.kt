/*
 * Keeps user chats in sync between a remote data source and several local stores, and gives
 * callers one interface for both. Calls that fetch or change a single chat first call the remote
 * source, then pass the returned UserChatResponse to insertRemoteUserChatToLocal, which saves the
 * chat, its user and its message concurrently before the method returns. List and configuration
 * queries go straight to the remote source and cache nothing. Reads come from the local chat
 * store, which the write paths keep filled, so getUserChat and observeUserChat see whatever the
 * most recent remote call stored.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.UserChatAlfState
import com.dordavel.channel.desk.android.enumerate.UserChatAlfV2State
import com.dordavel.channel.desk.android.model.response.AlfThreadMessagesResponse
import com.dordavel.channel.desk.android.model.response.InboundEmailResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.model.response.TorviLinConfigResponse
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import com.dordavel.channel.desk.android.model.response.UserChatSchemasResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.UserChat
import app.teamchat.repository.BotRepository as LocalBotRepository
import app.teamchat.repository.MessageRepository as LocalMessageRepository
import app.teamchat.repository.OnlineRepository as LocalOnlineRepository
import app.teamchat.repository.UserChatRepository as LocalUserChatRepository
import app.teamchat.repository.UserRepository as LocalUserRepository
import app.channel.remote.UserChatRepository as RemoteUserChatDataSource
import app.snippet.model.SnippetHookInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The remote source is the only one that talks to the server; the five local repositories each
 * hold one kind of entity, and writes are spread across them by response type.
 */
internal class UserChatRepositoryImpl(
    private val remoteUserChatDataSource: RemoteUserChatDataSource,
    private val localUserChatDataSource: LocalUserChatRepository,
    private val localUserDataSource: LocalUserRepository,
    private val localOnlineDataSource: LocalOnlineRepository,
    private val localMessageDataSource: LocalMessageRepository,
    private val localBotDataSource: LocalBotRepository
) : UserChatRepository {

    override suspend fun getUserChatsByChatTag(
        channelId: String,
        chatTagKey: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse {
        // The remote list of the chats with the tag, without a team id.
        return remoteUserChatDataSource.getUserChatsByChatTag(channelId, chatTagKey, sortOrder, state, since, limit)
    }

    override suspend fun getAlfThreadMessages(
        channelId: String,
        userChatId: String,
        messageId: String,
        since: String?,
        limit: Int?,
        sortOrder: String?
    ): AlfThreadMessagesResponse {
        // The remote fetch finishes before any local save starts, so if it throws, nothing is
        // written and the exception reaches the caller.
        val response =
            remoteUserChatDataSource.getAlfThreadMessages(channelId, userChatId, messageId, since, limit, sortOrder)
        // supervisorScope waits for all three saves before returning, but a failure in one save
        // does not cancel the other two and is not rethrown to this caller, so the response is
        // still returned.
        supervisorScope {
            launch { localUserDataSource.saveUsers(response.users) }
            launch { localMessageDataSource.saveMessages(response.messages) }
            launch { localBotDataSource.saveBots(response.bots) }
        }
        return response
    }

    override suspend fun fetchUserChatDetail(
        channelId: String,
        chatId: String
    ): UserChatResponse {
        val response = remoteUserChatDataSource.getUserChatDetail(channelId, chatId)
        // Runs the local saves on the IO dispatcher and suspends until they finish; the response
        // is returned only after the chat is stored.
        withContext(Dispatchers.IO) {
            insertRemoteUserChatToLocal(response)
        }
        return response
    }

    override suspend fun findUserChat(channelId: String, userChatId: String): UserChat {
        val response = remoteUserChatDataSource.getUserChatDetail(channelId, userChatId)
        // Stores the detail response before returning, so an observeUserChat flow for this chat
        // can emit the new state.
        insertRemoteUserChatToLocal(response)
        return response.userChat
    }

    override suspend fun getUserChatsByAssignee(
        channelId: String,
        assigneeId: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse {
        return remoteUserChatDataSource.getUserChatsByAssignee(channelId, assigneeId, sortOrder, state, since, limit)
    }

    override suspend fun getUserChatsPage(
        channelId: String,
        filter: String,
        sortOrder: String,
        state: String?,
        since: String?,
        limit: Int,
        teamId: String?
    ): UserChatListResponse {
        return remoteUserChatDataSource.getFilteredUserChats(channelId, filter, sortOrder, state, since, limit, teamId)
    }

    override fun observeUserChat(channelId: String, chatId: String): Flow<UserChat> {
        // filterNotNull drops the nulls the local store emits while the chat is absent, for
        // example before its first save or after it is deleted, so collectors only ever receive a
        // real UserChat.
        return localUserChatDataSource.observeUserChat(chatId).filterNotNull()
    }

    override suspend fun getUserChatSchemas(channelId: String): UserChatSchemasResponse {
        return remoteUserChatDataSource.getUserChatSchemas(channelId)
    }

    override suspend fun getUserChatResponse(
        channelId: String,
        chatId: String
    ): UserChatResponse {
        val response = remoteUserChatDataSource.getUserChatSummary(channelId, chatId)
        // Unlike getUserChat, this always asks the server and overwrites the local copy, even when
        // a cached chat already exists.
        insertRemoteUserChatToLocal(response)
        return response
    }

    override suspend fun getUserChat(channelId: String, chatId: String): UserChat {
        // Cache first: a local hit returns without any network call, so the result may be older
        // than the server's state.
        val userChat = localUserChatDataSource.fetchUserChat(chatId)
        return if (userChat == null) {
            // On a miss the summary is fetched and stored, so the next call for the same chatId is
            // served locally. If the remote call throws, the exception propagates and nothing is
            // cached.
            val response = remoteUserChatDataSource.getUserChatSummary(channelId, chatId)
            insertRemoteUserChatToLocal(response)
            response.userChat
        } else {
            userChat
        }
    }

    suspend fun unassignTeam(channelId: String, chatId: String) {
        val response = remoteUserChatDataSource.getUserChatStatus(channelId, chatId)
        insertRemoteUserChatToLocal(response)
    }

    override suspend fun fetchUserChatResponse(channelId: String, chatId: String): UserChatResponse {
        val response = remoteUserChatDataSource.getUserChat(channelId, chatId)
        insertRemoteUserChatToLocal(response)
        return response
    }

    override suspend fun reopenUserChat(channelId: String, userChatId: String) {
        val response = remoteUserChatDataSource.getUserChatDetail(channelId, userChatId)
        insertRemoteUserChatToLocal(response)
    }

    override suspend fun fetchUserChat(channelId: String, chatId: String): UserChat? {
        // Local only, with no remote fallback: returns null when the chat has never been stored or
        // was removed.
        return localUserChatDataSource.fetchUserChat(chatId)
    }

    private suspend fun insertRemoteUserChatToLocal(
        response: UserChatResponse
    ): Job = coroutineScope {
        // user and message are optional in the response; when null, that save is skipped and no
        // existing local entry is touched.
        launch { response.user?.let { localUserDataSource.saveUser(it) } }
        launch { response.message?.let { localMessageDataSource.saveMessage(it) } }
        // The three saves run concurrently with no ordering between them, so an observer of the
        // chat may see it before the matching user or message is stored.
        launch { localUserChatDataSource.saveUserChat(response.userChat) }
    }

    override suspend fun updateChatTags(
        channelId: String,
        userChatId: String,
        chatTags: List<String>
    ) {
        val response = remoteUserChatDataSource.closeUserChatWithTags(channelId, userChatId, chatTags)
        insertRemoteUserChatToLocal(response)
    }

    override suspend fun archiveUserChat(channelId: String, userChatId: String) {
        // Deletes on the server first; if that throws, the local copy stays in place and stays
        // consistent with the server.
        remoteUserChatDataSource.deleteUserChat(channelId, userChatId)
        localUserChatDataSource.deleteUserChat(userChatId)
    }

    override suspend fun assignTeam(channelId: String, chatId: String, teamId: String) {
        // The server's response after assignment is what gets stored, so local state reflects the
        // server's view rather than the requested teamId.
        val response = remoteUserChatDataSource.assignUserChatTeam(channelId, chatId, teamId)
        insertRemoteUserChatToLocal(response)
    }

    override suspend fun getManagerUserChats(channelId: String, managerId: String): UserChatListResponse {
        return remoteUserChatDataSource.getUserChatsByManager(channelId, managerId)
    }

    override suspend fun assignManager(
        channelId: String,
        chatId: String,
        managerId: String
    ): UserChatResponse {
        val response = remoteUserChatDataSource.assignUserChatManager(channelId, chatId, managerId)
        // Like fetchUserChatDetail, the saves run on the IO dispatcher and finish before the response is
        // returned.
        withContext(Dispatchers.IO) {
            insertRemoteUserChatToLocal(response)
        }
        return response
    }

    override suspend fun unassignToUserChat(channelId: String, chatId: String): UserChatResponse {
        val response = remoteUserChatDataSource.getSolroVio(channelId, chatId)
        insertRemoteUserChatToLocal(response)
        return response
    }

    override suspend fun getUserChatsByManager(
        channelId: String,
        managerId: String,
        sortOrder: String
    ): UserChatListResponse {
        return remoteUserChatDataSource.getUserChatsByManagerSorted(channelId, managerId, sortOrder)
    }

    override suspend fun getUserChatByUser(channelId: String, userId: String): UserChat {
        // Whatever chat the server returns for this user is stored and returned as is.
        val response = remoteUserChatDataSource.getEmailUserChat(channelId, userId)
        insertRemoteUserChatToLocal(response)
        return response.userChat
    }

    override suspend fun getInboundEmail(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): InboundEmailResponse {
        return remoteUserChatDataSource.getInboundEmail(channelId, chatType, chatId, messageId)
    }

    override suspend fun getUserChats(
        channelId: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse {
        return remoteUserChatDataSource.getUserChats(channelId, sortOrder, state, since, limit)
    }

    override suspend fun getUserChatsByAlfState(
        channelId: String,
        state: UserChatAlfState,
        since: String?,
        sortOrder: String,
        limit: Int
    ): UserChatListResponse {
        return remoteUserChatDataSource.getUserChatsByAlfState(channelId, state, since, sortOrder, limit)
    }

    override suspend fun updateUserChatAttribute(
        channelId: String,
        chatId: String,
        key: String,
        value: Any?
    ) {
        // Only the remote profile is updated; the local chat is not refreshed here, so observers
        // see the new value only after a later call stores a fresh response.
        remoteUserChatDataSource.updateUserChatProfile(channelId, chatId, key, value)
    }

    override suspend fun updateUserChatValue(channelId: String, chatId: String, value: String) {
        remoteUserChatDataSource.updateUserChatDescription(channelId, chatId, value)
    }

    override suspend fun applyWorkflowRevision(
        channelId: String,
        chatId: String,
        workflowId: String,
        revisionId: String
    ) {
        // The workflow change is sent only to the server; no response is stored locally.
        remoteUserChatDataSource.updateUserChatWorkflow(channelId, chatId, workflowId, revisionId)
    }

    override suspend fun createUserChatFromMedium(
        channelId: String,
        userId: String,
        mediumId: String,
        mediumTopicKey: String,
        mediumTopicLabels: List<String>,
        mediumProfile: Map<String, String>
    ): UserChat {
        // mediumTopicLabels and mediumProfile may be null and are passed to the remote source
        // unchanged.
        val response = remoteUserChatDataSource.createUserChatFromMedium(
            channelId,
            userId,
            mediumId,
            mediumTopicKey,
            mediumTopicLabels,
            mediumProfile
        )
        // The newly created chat is stored locally before it is returned, so a getUserChat call
        // that follows is served from the cache.
        insertRemoteUserChatToLocal(response)
        return response.userChat
    }

    override suspend fun closeUserChat(
        channelId: String,
        userChatId: String
    ) {
        unassignTeam(channelId, userChatId)
    }

    override suspend fun getTorviLinConfig(channelId: String): TorviLinConfigResponse? {
        return remoteUserChatDataSource.getTorviLinConfig(channelId)
    }

    override suspend fun getUserChatsByAlfV2State(
        channelId: String,
        state: UserChatAlfV2State,
        since: String?,
        sortOrder: String,
        limit: Int
    ): UserChatListResponse {
        // Same paging parameters as getUserChatsByAlfState, but takes the UserChatAlfV2State enum.
        // The remote result is returned without being cached.
        return remoteUserChatDataSource.getUserChatsByAlfV2State(channelId, state, since, sortOrder, limit)
    }

    override suspend fun getUserChatList(
        channelId: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse {
        return remoteUserChatDataSource.getUserChatsBySortOrder(channelId, sortOrder, state, since, limit)
    }

    override suspend fun getChatTagsSummary(
        channelId: String
    ): List<SnippetHookInfo> {
        return remoteUserChatDataSource.getSnippets(channelId).orEmpty()
    }

    override suspend fun snoozeUserChat(
        channelId: String,
        userChatId: String,
        duration: String
    ) {
        // duration is passed through as a string without parsing. The snoozed chat the server
        // returns replaces the local copy.
        val response = remoteUserChatDataSource.snoozeUserChat(channelId, userChatId, duration)
        insertRemoteUserChatToLocal(response)
    }

    override suspend fun getUserChatsByMedium(
        channelId: String,
        mediumKey: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse {
        return remoteUserChatDataSource.getUserChatsByMedium(channelId, mediumKey, sortOrder, state, since, limit)
    }

    override suspend fun findUserChatByUser(channelId: String, userId: String): UserChat {
        // Mirrors createEmailUserChat: remote first, then local save, then the returned chat.
        val response = remoteUserChatDataSource.getNativeUserChat(channelId, userId)
        insertRemoteUserChatToLocal(response)
        return response.userChat
    }
}

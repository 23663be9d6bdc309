/*
 * Declares the suspend operations used to read, list, create, assign, close and edit user chats,
 * each scoped by a channelId passed first, so one instance can serve any channel.
 * UserChatRepositoryImpl fulfils them by forwarding to DeskApi, and it uses SnippetManager for
 * snippets. The list queries share a paging shape of sortOrder, state, since and limit, which pass
 * through to the API unchanged.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.UserChatAlfState
import com.dordavel.channel.desk.android.enumerate.UserChatAlfV2State
import com.dordavel.channel.desk.android.model.response.AlfThreadMessagesResponse
import com.dordavel.channel.desk.android.model.response.InboundEmailResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.model.response.TorviLinConfigResponse
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import com.dordavel.channel.desk.android.model.response.UserChatSchemasResponse
import app.snippet.model.SnippetHookInfo
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Every member suspends, so it must be called from a coroutine or another suspend function.
 */
internal interface UserChatRepository {
    suspend fun getUserChat(channelId: String, chatId: String): UserChatResponse
    suspend fun getUserChatSchemas(channelId: String): UserChatSchemasResponse
    suspend fun deleteUserChat(channelId: String, userChatId: String)
    /**
     * Declared nullable, so callers holding this interface type must handle null even though the
     * implementation shown narrows it to a non-null list.
     */
    suspend fun getSnippets(channelId: String): List<SnippetHookInfo>?
    suspend fun getUserChatSummary(channelId: String, chatId: String): UserChatResponse
    suspend fun closeUserChat(channelId: String, chatId: String): UserChatResponse
    suspend fun snoozeUserChat(channelId: String, chatId: String, duration: String): UserChatResponse
    suspend fun getUserChatsByManager(channelId: String, managerId: String): UserChatListResponse
    suspend fun getUserChatDetail(channelId: String, userChatId: String): UserChatResponse
    suspend fun assignUserChatTeam(channelId: String, chatId: String, teamId: String): UserChatResponse
    /**
     * The paging arguments are plain strings and an Int, so the compiler does not restrict which
     * sort orders, states or cursors are passed.
     */
    suspend fun getUserChatsByAssignee(channelId: String, assigneeId: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse
    suspend fun assignUserChatManager(channelId: String, chatId: String, managerId: String): UserChatResponse
    suspend fun getSolroVio(channelId: String, chatId: String): UserChatResponse
    suspend fun getUserChatsByManagerSorted(channelId: String, managerId: String, sortOrder: String): UserChatListResponse
    suspend fun getEmailUserChat(channelId: String, userId: String): UserChatResponse
    suspend fun getInboundEmail(channelId: String, chatType: ChatType, chatId: String, messageId: String): InboundEmailResponse
    suspend fun getUserChats(channelId: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse
    /**
     * Takes a typed state rather than a string; the implementation converts it to its serial name
     * before the request.
     */
    suspend fun getUserChatsByAlfState(channelId: String, state: UserChatAlfState, since: String?, sortOrder: String, limit: Int): UserChatListResponse
    /**
     * value may be any object or null; it becomes the single entry of a profile map in the request
     * body.
     */
    suspend fun updateUserChatProfile(channelId: String, chatId: String, key: String, value: Any?)
    suspend fun updateUserChatDescription(channelId: String, chatId: String, value: String)
    suspend fun updateUserChatWorkflow(channelId: String, chatId: String, workflowId: String, revisionId: String)
    /**
     * mediumProfile may be null; the medium name and sender fields are then sent as null.
     */
    suspend fun createUserChatFromMedium(channelId: String, userId: String, mediumId: String, mediumTopicKey: String, mediumTopicLabels: List<String>, mediumProfile: Map<String, String>?): UserChatResponse
    suspend fun getTorviLinConfig(channelId: String): TorviLinConfigResponse?
    suspend fun getUserChatsByAlfV2State(channelId: String, state: UserChatAlfV2State, since: String?, sortOrder: String, limit: Int): UserChatListResponse
    suspend fun getUserChatsBySortOrder(channelId: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse
    suspend fun getFilteredUserChats(channelId: String, filter: String, sortOrder: String, state: String?, since: String?, limit: Int, teamId: String? = null): UserChatListResponse
    suspend fun getAlfThreadMessages(channelId: String, userChatId: String, messageId: String, since: String?, limit: Int?, sortOrder: String?): AlfThreadMessagesResponse
    suspend fun getNativeUserChat(channelId: String, userId: String): UserChatResponse
    suspend fun getUserChatsByMedium(channelId: String, mediumKey: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse
    suspend fun getUserChatStatus(channelId: String, chatId: String): UserChatResponse
    /**
     * The default teamId of null lives here, and under Kotlin rules it applies to calls through
     * any implementation, which may not redeclare it.
     */
    suspend fun getUserChatsByChatTag(channelId: String, chatTagKey: String, sortOrder: String, state: String, since: String?, limit: Int, teamId: String? = null): UserChatListResponse
    /**
     * Sends the tags together with a close action in one request.
     */
    suspend fun closeUserChatWithTags(channelId: String, userChatId: String, chatTags: List<String>): UserChatResponse
}

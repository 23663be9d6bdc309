/*
 * Declares the contract for user chat data: a stream per chat, single lookups, paged list queries
 * and actions that change a chat. Most list queries share channelId, sortOrder, state, an optional
 * since and a limit, return a UserChatListResponse, and differ only in the filter they add, such
 * as assignee, medium, chat tag or an alf state. Lookups come in nullable and non-null forms, so
 * callers of the non-null forms have no null case to handle.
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
import kotlinx.coroutines.flow.Flow
import app.snippet.model.SnippetHookInfo

interface UserChatRepository {
    fun observeUserChat(channelId: String, chatId: String): Flow<UserChat?>
    suspend fun fetchUserChatDetail(channelId: String, chatId: String): UserChatResponse
    suspend fun getUserChatResponse(channelId: String, chatId: String): UserChatResponse
    /**
     * The only schema accessor, and its result is nullable, so callers must handle a null
     * response.
     */
    suspend fun getUserChatSchemas(channelId: String): UserChatSchemasResponse
    suspend fun getUserChat(channelId: String, chatId: String): UserChat
    suspend fun getUserChatByUser(channelId: String, userId: String): UserChat?
    suspend fun getUserChatsPage(
        channelId: String,
        filter: String,
        sortOrder: String,
        state: String?,
        since: String?,
        limit: Int,
        teamId: String?
    ): UserChatListResponse
    suspend fun fetchUserChatResponse(channelId: String, chatId: String): UserChatResponse
    suspend fun fetchUserChat(channelId: String, chatId: String): UserChat?
    suspend fun assignManager(
        channelId: String,
        chatId: String,
        managerId: String
    ): UserChatResponse
    suspend fun assignTeam(channelId: String, chatId: String, teamId: String)
    suspend fun unassignToUserChat(channelId: String, chatId: String): UserChatResponse
    /**
     * Unlike findUserChatByUser and the get and fetch lookups, this returns a non-null UserChat.
     */
    suspend fun findUserChat(channelId: String, userChatId: String): UserChat
    suspend fun findUserChatByUser(channelId: String, userId: String): UserChat?
    suspend fun createUserChatFromMedium(
        channelId: String,
        userId: String,
        mediumId: String,
        mediumTopicKey: String,
        mediumTopicLabels: List<String>,
        mediumProfile: Map<String, String>
    ): UserChat
    /**
     * Takes the shared paging parameters plus assigneeId; since is nullable, so a call may omit
     * it.
     */
    suspend fun getUserChatsByAssignee(
        channelId: String,
        assigneeId: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse
    /**
     * Unlike the other list queries, this takes no state, since or limit, so it offers no paging;
     * getManagerUserChats takes even less, only channelId and managerId.
     */
    suspend fun getUserChatsByManager(
        channelId: String,
        managerId: String,
        sortOrder: String
    ): UserChatListResponse
    suspend fun getManagerUserChats(channelId: String, managerId: String): UserChatListResponse
    /**
     * The parameter order here is since then sortOrder, the reverse of the medium, tag and plain
     * list queries, so positional String arguments swap silently; getUserChatsByAlfV2State keeps
     * the same order.
     */
    suspend fun getUserChatsByAlfState(
        channelId: String,
        state: UserChatAlfState,
        since: String?,
        sortOrder: String,
        limit: Int
    ): UserChatListResponse
    suspend fun getUserChatsByMedium(
        channelId: String,
        mediumKey: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse
    suspend fun getUserChatsByChatTag(
        channelId: String,
        chatTagKey: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse
    /**
     * getUserChatList and getUserChats have identical signatures, so the same positional arguments
     * compile against either.
     */
    suspend fun getUserChatList(
        channelId: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse
    suspend fun getUserChats(
        channelId: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int
    ): UserChatListResponse
    suspend fun getTorviLinConfig(channelId: String): TorviLinConfigResponse?
    suspend fun getUserChatsByAlfV2State(
        channelId: String,
        state: UserChatAlfV2State,
        since: String?,
        sortOrder: String,
        limit: Int
    ): UserChatListResponse
    suspend fun applyWorkflowRevision(
        channelId: String,
        chatId: String,
        workflowId: String,
        revisionId: String
    )
    suspend fun updateUserChatValue(
        channelId: String,
        chatId: String,
        value: String
    )
    /**
     * value is typed Any?, so any object or null compiles here; updateUserChatValue, by contrast, accepts
     * only a String.
     */
    suspend fun updateUserChatAttribute(
        channelId: String,
        chatId: String,
        key: String,
        value: Any?
    )
    /**
     * These actions name the id userChatId, while closeUserChat calls it chatId; in both cases the
     * id is the second argument, after channelId.
     */
    suspend fun archiveUserChat(channelId: String, userChatId: String)
    suspend fun reopenUserChat(channelId: String, userChatId: String)
    /**
     * duration is a plain String, and the signature places no limit on its format.
     */
    suspend fun snoozeUserChat(channelId: String, userChatId: String, duration: String)
    suspend fun closeUserChat(channelId: String, chatId: String)
    suspend fun updateChatTags(channelId: String, userChatId: String, chatTags: List<String>)
    /**
     * Returns SnippetHookInfo entries, not ChatTag objects.
     */
    suspend fun getChatTagsSummary(channelId: String): List<SnippetHookInfo>
    suspend fun getInboundEmail(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): InboundEmailResponse
    /**
     * limit and sortOrder are nullable here, unlike the list queries, where limit is a required
     * Int and sortOrder a required String.
     */
    suspend fun getAlfThreadMessages(
        channelId: String,
        userChatId: String,
        messageId: String,
        since: String?,
        limit: Int?,
        sortOrder: String?
    ): AlfThreadMessagesResponse
}

/*
 * Backs UserChatRepository with DeskApi for every server call and with SnippetManager for
 * snippets. Most methods forward their arguments unchanged and return the response as it arrives,
 * so API failures propagate to the caller. A few do real work before the call: enum states become
 * serial names, profile and description edits are wrapped into a PayloadBuilder body for
 * updateUserChat, a medium profile map is unpacked into separate fields, and chat creation fixes a
 * literal medium type. The class holds no state beyond its two dependencies.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.enumerate.UserChatAlfState
import com.dordavel.channel.desk.android.enumerate.UserChatAlfV2State
import com.dordavel.channel.desk.android.model.request_body.RequestPostConversationInfoRequestBody
import com.dordavel.channel.desk.android.model.response.AlfThreadMessagesResponse
import com.dordavel.channel.desk.android.model.response.InboundEmailResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.model.response.TorviLinConfigResponse
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import com.dordavel.channel.desk.android.model.response.UserChatSchemasResponse
import app.snippet.SnippetManager
import app.snippet.model.SnippetHookInfo
import app.network5.DeskApi
import app.util2.PayloadBuilder
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.AnyMap

/**
 * Both dependencies are private vals, so an instance uses the same DeskApi and SnippetManager for
 * its whole life.
 */
internal class UserChatRepositoryImpl(private val service: DeskApi, private val snippetManager: SnippetManager): UserChatRepository {

    override suspend fun getUserChat(
        channelId: String,
        chatId: String
    ): UserChatResponse {
        return service.fetchUserChat(channelId, chatId)
    }

    override suspend fun getUserChatSchemas(channelId: String): UserChatSchemasResponse {
        return service.getUserChatSchemas(channelId)
    }

    override suspend fun deleteUserChat(channelId: String, userChatId: String): Unit {
        service.deleteUserChat(channelId, userChatId)
    }

    /**
     * Delegates to snippetManager instead of DeskApi, and narrows the interface's nullable return
     * to a non-null list.
     */
    override suspend fun getSnippets(channelId: String): List<SnippetHookInfo> {
        return snippetManager.getSnippetHookInfos(channelId)
    }

    override suspend fun getUserChatSummary(channelId: String, chatId: String): UserChatResponse {
        // Calls DeskApi.getUserChat, while getUserChat above calls fetchUserChat; these are
        // separate API methods.
        return service.getUserChat(channelId, chatId)
    }

    override suspend fun closeUserChat(channelId: String, chatId: String): UserChatResponse {
        return service.closeUserChat(channelId, chatId)
    }

    override suspend fun snoozeUserChat(
        channelId: String,
        chatId: String,
        duration: String
    ): UserChatResponse {
        return service.snoozeUserChat(channelId, chatId, duration)
    }

    override suspend fun getUserChatsByManager(channelId: String, managerId: String): UserChatListResponse {
        return service.getPostCallUserChats(channelId, managerId)
    }

    override suspend fun getUserChatDetail(channelId: String, userChatId: String): UserChatResponse {
        return service.openUserChat(channelId, userChatId)
    }

    override suspend fun assignUserChatTeam(
        channelId: String,
        chatId: String,
        teamId: String
    ): UserChatResponse {
        return service.assignUserChatToTeam(channelId, chatId, teamId)
    }

    override suspend fun getUserChatsByAssignee(channelId: String, assigneeId: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse {
        return service.getAssignedUserChats(channelId, assigneeId, sortOrder, state, since, limit)
    }

    override suspend fun assignUserChatManager(channelId: String, chatId: String, managerId: String): UserChatResponse {
        return service.assignUserChatToManager(channelId, chatId, managerId)
    }

    override suspend fun getSolroVio(channelId: String, chatId: String): UserChatResponse {
        return service.removeUserChatAssignee(channelId, chatId)
    }

    override suspend fun getUserChatsByManagerSorted(
        channelId: String,
        managerId: String,
        sortOrder: String
    ): UserChatListResponse {
        return service.getOpenedCallUserChats(channelId, managerId, sortOrder)
    }

    override suspend fun getEmailUserChat(channelId: String, userId: String): UserChatResponse {
        // Passes the literal medium type "email" to createUserChat; getNativeUserChat below makes
        // the same call with "native" instead.
        return service.createUserChat(channelId, userId, "email")
    }

    override suspend fun getInboundEmail(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ): InboundEmailResponse {
        // ChatType is converted with toUrl, because the API takes a string here.
        return service.getInboundEmail(channelId, chatType.toUrl(), chatId, messageId)
    }

    override suspend fun getUserChats(channelId: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse {
        return service.getUserChats(channelId, sortOrder, state, since, limit)
    }

    override suspend fun getUserChatsByAlfState(
        channelId: String,
        state: UserChatAlfState,
        since: String?,
        sortOrder: String,
        limit: Int
    ): UserChatListResponse {
        // When serialNameOrNull yields null, the literal "_Unknown" is sent, so the request always
        // carries a state string. The arguments go in sortOrder then since, the reverse of this
        // method's parameter order.
        return service.getAlfUserChats(channelId, state.serialNameOrNull() ?: "_Unknown", sortOrder, since, limit)
    }

    override suspend fun updateUserChatProfile(
        channelId: String,
        chatId: String,
        key: String,
        value: Any?
    ) {
        // The profile entry is an AnyMap holding one pair, so only the named key is sent. For
        // example, key "age" with value 30 sends profile as a map of age to 30, and a null value
        // stays in the pair.
        val body = PayloadBuilder.create().putMap("profile", AnyMap(mapOf(key to value))).build()
        service.updateUserChat(channelId, chatId, body)
    }

    override suspend fun updateUserChatDescription(
        channelId: String,
        chatId: String,
        value: String
    ) {
        // Uses the same updateUserChat call as the profile edit, but the body holds only a
        // description string.
        val body = PayloadBuilder.create().putString("description", value).build()
        service.updateUserChat(channelId, chatId, body)
    }

    override suspend fun updateUserChatWorkflow(
        channelId: String,
        chatId: String,
        workflowId: String,
        revisionId: String
    ) {
        // The method returns Unit, so callers get nothing back from startWorkflow.
        service.startWorkflow(channelId, chatId, workflowId, revisionId)
    }

    override suspend fun createUserChatFromMedium(
        channelId: String,
        userId: String,
        mediumId: String,
        mediumTopicKey: String,
        mediumTopicLabels: List<String>,
        mediumProfile: Map<String, String>?
    ): UserChatResponse {
        // Each lookup uses ?.get, so a null profile or a missing key gives null for that field.
        // For example, a profile with only mediumName set sends assistantId and name as null.
        val operationName = mediumProfile?.get("mediumName")
        val assistantId = mediumProfile?.get("mediumSenderId")
        val name = mediumProfile?.get("mediumSenderName")
        // The medium type is fixed to "app".
        return service.createUserChatWithMediumProfile(channelId, userId, "app", mediumId, mediumTopicKey, mediumTopicLabels, operationName, assistantId, name)
    }

    override suspend fun getTorviLinConfig(channelId: String): TorviLinConfigResponse? {
        // The API's nullable result is returned unchanged, so callers must handle a null config.
        return service.getTorviLinConfig(channelId)
    }

    override suspend fun getUserChatsByAlfV2State(
        channelId: String,
        state: UserChatAlfV2State,
        since: String?,
        sortOrder: String,
        limit: Int
    ): UserChatListResponse {
        // Applies the same "_Unknown" fallback as getUserChatsByAlfState, but calls
        // getFrontAlfUserChats.
        return service.getFrontAlfUserChats(channelId, state.serialNameOrNull() ?: "_Unknown", sortOrder, since, limit)
    }

    override suspend fun getUserChatsBySortOrder(channelId: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse {
        return service.getMyAssignedUserChats(channelId, sortOrder, state, since, limit)
    }

    override suspend fun getFilteredUserChats(channelId: String, filter: String, sortOrder: String, state: String?, since: String?, limit: Int, teamId: String?): UserChatListResponse {
        return service.getUserChatsByFilter(channelId, filter, sortOrder, state, since, limit, teamId)
    }

    override suspend fun getAlfThreadMessages(channelId: String, userChatId: String, messageId: String, since: String?, limit: Int?, sortOrder: String?): AlfThreadMessagesResponse {
        return service.getAlfThreadMessages(channelId, userChatId, messageId, since, limit, sortOrder)
    }

    override suspend fun getNativeUserChat(channelId: String, userId: String): UserChatResponse {
        return service.createUserChat(channelId, userId, "native")
    }

    override suspend fun getUserChatsByMedium(channelId: String, mediumKey: String, sortOrder: String, state: String, since: String?, limit: Int): UserChatListResponse {
        return service.getUserChatsByMediumKey(channelId, mediumKey, sortOrder, state, since, limit)
    }

    override suspend fun getUserChatStatus(
        channelId: String,
        chatId: String
    ): UserChatResponse {
        return service.removeUserChatTeam(channelId, chatId)
    }

    override suspend fun getUserChatsByChatTag(
        channelId: String,
        chatTagKey: String,
        sortOrder: String,
        state: String,
        since: String?,
        limit: Int,
        teamId: String?
    ): UserChatListResponse {
        return service.getUserChatsByTag(channelId, chatTagKey, sortOrder, state, since, limit)
    }

    override suspend fun closeUserChatWithTags(
        channelId: String,
        userChatId: String,
        chatTags: List<String>
    ): UserChatResponse {
        // The request body is built from the literal "close" and the tag list, so closing and
        // tagging happen in one request; an empty list still sends the close.
        return service.updatePostConversationInfo(channelId, userChatId, RequestPostConversationInfoRequestBody("close", chatTags))
    }
}

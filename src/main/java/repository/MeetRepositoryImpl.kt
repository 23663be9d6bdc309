/*
 * Implements the meet repository by passing meet lifecycle calls to the remote meet source, mostly
 * with their arguments unchanged. These calls create, join, stop, end, leave and cancel meets, add
 * managers and update status. Every create call and joinMeet first read the saved draft text from
 * the preference store and send it along with the request. Fetching speech-to-text messages is the
 * one path that also writes locally: it caches users, bots and messages, then links each message
 * to its root message before returning the same response object.
 */
package repository

import app.channel.remote.MeetRemoteSource
import app.device2.PreferenceStore
import app.entity.toBotEntity
import app.entity.toUserEntity
import app.teamchat.repository.MessageRepository
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.response.LiveMeetResponse
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import com.dordavel.channel.desk.android.model.response.MeetJoinResponse
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import io.channel.desk.android.database.database.BotDatabase
import io.channel.desk.android.database.database.UserDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; all data comes from the three injected sources, so calls are
 * independent and need no set order.
 */
class MeetRepositoryImpl(
    private val remoteMeetDataSource: MeetRemoteSource,
    private val localPreferenceDataSource: PreferenceStore,
    private val localMessageDataSource: MessageRepository
) : MeetRepository2 {
    /**
     * Returns the call number id last saved by deleteCallNumber, without any remote call.
     */
    override fun getMeetKey(): String = localPreferenceDataSource.getLatestUsedCallNumberId().orEmpty()
    override suspend fun updateManagers(channelId: String, chatType: ChatType, chatId: String, meetId: String?, managerIds: List<String>) {
        remoteMeetDataSource.addMeetManagers(channelId, chatType, chatId, meetId.orEmpty(), managerIds)
    }

    override suspend fun endMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?) {
        remoteMeetDataSource.endMeet(channelId, chatType, chatId, meetId.orEmpty())
    }

    override suspend fun fetchLiveMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?): LiveMeetResponse {
        return remoteMeetDataSource.getLiveMeet(channelId, chatType, chatId, meetId.orEmpty())
    }

    override suspend fun cancelMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?) {
        remoteMeetDataSource.cancelMeet(channelId, chatType, chatId, meetId.orEmpty())
    }

    override suspend fun getMeetMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        since: String?,
        limit: Int,
        sortOrder: String
    ): MessageListResponse {
        // The network call runs on the caller's dispatcher; only the local saves and the linking
        // below move to the IO dispatcher.
        val response = remoteMeetDataSource.getMeetMessages(channelId, chatType, chatId, rootMessageId, since, limit, sortOrder)
        
        // withContext suspends until every save finishes, so the response is returned only after
        // the cache is written; a failing save throws out of this method instead of returning the
        // response.
        withContext(Dispatchers.IO) {
            // Each list is optional: a null list skips its save, while an empty list still calls
            // the save with nothing in it.
            response.users?.let { users ->
                UserDatabase.getDao(ChannelDeskApplication.application).saveUsers(
                    users.map(User::toUserEntity)
                )
            }

            response.bots?.let { bots ->
                BotDatabase.getDao(ChannelDeskApplication.application).insertAll(
                    bots.map { it.toBotEntity() }
                )
            }

            response.messages?.let { messages ->
                localMessageDataSource.saveMessages(messages)
            }

            // Root messages go through the same save call as ordinary messages, so both land in
            // one local store.
            response.rootMessages?.let { messages ->
                localMessageDataSource.saveMessages(messages)
            }

            // Link each message to its root message by id
            val messages = response.messages
            val rootMessages = response.rootMessages
            // A null root list becomes an empty map, so every message's rootMessage is set to
            // null; with duplicate ids the last root wins. Example: with roots r1 and r2, a
            // message whose rootMessageId is r2 gets r2, and one pointing at r9 gets null.
            val rootMessageById = rootMessages?.associateBy { it.id }.orEmpty()
            messages?.forEach { message ->
                message.rootMessage = message.rootMessageId?.let(rootMessageById::get)
            }

        }
        // This is the same object changed above, so its messages already carry their rootMessage
        // links.
        return response
    }

    override suspend fun deleteMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        // Deleting is sent to the remote source as a leave call.
        remoteMeetDataSource.leaveMeet(channelId, chatType, chatId, meetId)
    }

    /**
     * Unlike the other meet calls, chatType arrives here as a plain string and is passed on as is.
     */
    override suspend fun updateMeetStatus(channelId: String, chatType: String, chatId: String, meetId: String) {
        remoteMeetDataSource.stopMeet(channelId, chatType, chatId, meetId)
    }

    override suspend fun cancelMeetInvite(channelId: String, chatType: ChatType, chatId: String, meetId: String?) {
        // Cancelling the invite is sent to the remote source as a reject call.
        remoteMeetDataSource.rejectMeet(channelId, chatType, chatId, meetId.orEmpty())
    }

    override suspend fun createMeet(channelId: String, chatType: ChatType, chatId: String, mode: MeetMode): MeetCreatedResponse {
        // The draft text is read once, before the request, and sent with it.
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.createChatMeet(channelId, chatType, chatId, mode, draftText)
    }

    override suspend fun createObroDex(
        channelId: String,
        callNumberId: String,
        to: String,
        userId: String,
        userChatId: String
    ): MeetCreatedResponse {
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.createOutboundObroDexForUserChat(channelId, callNumberId, to, draftText, userId, userChatId)
    }

    override suspend fun createCallNumberMeet(
        channelId: String,
        callNumberId: String,
        to: String,
        userId: String
    ): MeetCreatedResponse {
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.createOutboundObroDex(channelId, callNumberId, to, draftText, userId)
    }

    override suspend fun createModeMeet(channelId: String, userId: String, mode: MeetMode): MeetCreatedResponse {
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.createAlmeMex(channelId, userId, mode, draftText)
    }

    override suspend fun createUserChatMeet(
        channelId: String,
        userChatId: String,
        meetId: String,
        callNumberId: String,
        to: String
    ): MeetCreatedResponse {
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.createUserChatMeet(channelId, userChatId, meetId, callNumberId, to, draftText)
    }

    override suspend fun createUserChatModeMeet(channelId: String, userChatId: String, mode: MeetMode): MeetCreatedResponse {
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.createMeetForUserChat(channelId, userChatId, mode, draftText)
    }

    /**
     * Cold flow: each collector triggers one fresh remote fetch, receives exactly one value, and
     * then the flow completes.
     */
    override fun observeLiveMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?): Flow<LiveMeetResponse> = flow {
        val response = remoteMeetDataSource.getLiveMeet(channelId, chatType, chatId, meetId.orEmpty())
        emit(response)
    }

    override suspend fun joinMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?): MeetJoinResponse {
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.joinMeet(channelId, chatType, chatId, meetId.orEmpty(), draftText)
    }

    override suspend fun createNamedObroDex(
        channelId: String,
        callNumberId: String,
        to: String,
        userName: String
    ): MeetCreatedResponse {
        val draftText = localPreferenceDataSource.getDraftText()
        return remoteMeetDataSource.createOutboundObroDexWithNewLead(channelId, callNumberId, to, draftText, userName)
    }

    override fun deleteCallNumber(callNumberId: String) {
        // Only saves the id as the latest used call number; no remote source is called.
        localPreferenceDataSource.setLatestUsedCallNumberId(callNumberId)
    }
}

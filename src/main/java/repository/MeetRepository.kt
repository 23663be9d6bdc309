/*
 * Declares meet operations for one manager in a channel: users and managers lookup, event history
 * paging, pinning or unpinning managers, and removing users by id list.
 */
package repository

import com.dordavel.channel.desk.android.model.response.LiveMeetResponse
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse
import com.dordavel.channel.desk.android.model.response.MeetJoinResponse
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.flow.Flow

interface MeetRepository {
    suspend fun getManagerUsers(channelId: String, managerId: String): List<User>
    suspend fun getManagers(channelId: String, managerId: String): List<Manager>
    suspend fun getMeetEventHistories(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: Long?,
        limit: Int?
    ): MeetEventHistoriesResponse
    /**
     * Unlike getMeetEventHistories, since is an optional string rather than an optional number.
     */
    suspend fun getMeetEventHistoriesAfter(
        channelId: String,
        managerId: String,
        sortOrder: String,
        since: String?,
        limit: Int?
    ): MeetEventHistoriesResponse
    suspend fun pinManager(channelId: String, managerId: String)
    suspend fun removeUsers(channelId: String, managerId: String, ids: List<String>)

    suspend fun unpinManager(channelId: String, managerId: String)
}

/*
 * Declares the contract for meet operations, each scoped by a channel and most by a chat type and
 * chat id. It covers creating meets in several forms, joining, ending, cancelling, deleting, and
 * updating managers or status. It also covers reading a live meet and the messages under it.
 * One-shot operations are suspend functions that return response models. observeLiveMeet instead
 * exposes the live meet as a Flow, and getMeetKey and deleteCallNumber are plain non-suspending
 * calls.
 */
interface MeetRepository2 {
    fun getMeetKey(): String
    /**
     * This accepts a null meetId, as do endMeet, fetchLiveMeet, cancelMeet, cancelMeetInvite,
     * joinMeet and observeLiveMeet, so implementations must handle a call that names no meet.
     */
    suspend fun updateManagers(channelId: String, chatType: ChatType, chatId: String, meetId: String?, managerIds: List<String>)
    suspend fun endMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?)
    suspend fun fetchLiveMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?): LiveMeetResponse
    suspend fun cancelMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?)
    /**
     * since, limit and sortOrder are all required, and since and sortOrder are raw strings, so the
     * caller supplies the paging cursor and ordering format for messages under rootMessageId.
     */
    suspend fun getMeetMessages(channelId: String, chatType: ChatType, chatId: String, rootMessageId: String, since: String?, limit: Int, sortOrder: String): MessageListResponse
    /**
     * Unlike the other chat-scoped operations, deletion requires a non-null meetId.
     */
    suspend fun deleteMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String)
    /**
     * This is the only method that takes chatType as a plain String rather than the ChatType enum,
     * so callers pass its string form themselves.
     */
    suspend fun updateMeetStatus(channelId: String, chatType: String, chatId: String, meetId: String)
    suspend fun cancelMeetInvite(channelId: String, chatType: ChatType, chatId: String, meetId: String?)
    suspend fun createMeet(channelId: String, chatType: ChatType, chatId: String, mode: MeetMode): MeetCreatedResponse
    suspend fun createObroDex(channelId: String, callNumberId: String, to: String, userId: String, userChatId: String): MeetCreatedResponse
    suspend fun createCallNumberMeet(channelId: String, callNumberId: String, to: String, userId: String): MeetCreatedResponse
    suspend fun createModeMeet(channelId: String, userId: String, mode: MeetMode): MeetCreatedResponse
    suspend fun createUserChatMeet(channelId: String, userChatId: String, meetId: String, callNumberId: String, to: String): MeetCreatedResponse
    suspend fun createUserChatModeMeet(channelId: String, userChatId: String, mode: MeetMode): MeetCreatedResponse
    /**
     * This is not a suspend call: it returns a Flow of LiveMeetResponse that callers collect for
     * ongoing values, whereas fetchLiveMeet returns a single response.
     */
    fun observeLiveMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?): Flow<LiveMeetResponse>
    suspend fun joinMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String?): MeetJoinResponse
    suspend fun createNamedObroDex(channelId: String, callNumberId: String, to: String, userName: String): MeetCreatedResponse
    fun deleteCallNumber(callNumberId: String)
}

/*
 * Declares the suspend calls for meets tied to a chat: creating them in several ways, joining,
 * adding managers, ending, cancelling, leaving, stopping, rejecting, reading a live meet and
 * listing its messages. Most calls address a meet by channel, chat type, chat id and meet id, and
 * MeetRemoteSourceImpl turns the ChatType into a path segment with toUrl. Creation calls return
 * MeetCreatedResponse, while state changes return nothing.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.LiveMeetResponse
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import com.dordavel.channel.desk.android.model.response.MeetJoinResponse
import com.dordavel.channel.desk.android.model.response.MessageListResponse

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode

/**
 * 미팅(Meet) 관련 remote data source
 */
interface MeetRemoteSource {

    /**
     * managerIds goes into the request body as a string list exactly as given, so duplicates and
     * an empty list are not filtered.
     */
    suspend fun addMeetManagers(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
        managerIds: List<String>,
    )

    suspend fun endMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
    )

    suspend fun getLiveMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
    ): LiveMeetResponse

    suspend fun cancelMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
    )

    /**
     * since, limit and sortOrder are passed to DeskApi.getMeetMessages unchanged, so paging rules
     * belong to the server.
     */
    suspend fun getMeetMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
    ): MessageListResponse

    /** Leave meet */
    suspend fun leaveMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
    )

    /** Reject meet */
    suspend fun stopMeet(
        channelId: String,
        chatType: String,
        chatId: String,
        meetId: String,
    )

    suspend fun rejectMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
    )

    /**
     * callNumberId, to, deviceId and an existing userId are wrapped positionally in
     * CreateOutboundObroDexRequestBody by the implementation.
     */
    suspend fun createOutboundObroDex(
        channelId: String,
        callNumberId: String,
        to: String,
        deviceId: String,
        userId: String,
    ): MeetCreatedResponse

    /**
     * This builds the same body as createOutboundObroDex, but userChatId travels as a separate
     * argument to tie the meet to that user chat.
     */
    suspend fun createOutboundObroDexForUserChat(
        channelId: String,
        callNumberId: String,
        to: String,
        deviceId: String,
        userId: String,
        userChatId: String,
    ): MeetCreatedResponse

    suspend fun joinMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
        deviceId: String,
    ): MeetJoinResponse

    // ChatType.UserChat specific
    suspend fun createMeetForUserChat(
        channelId: String,
        userChatId: String,
        mode: MeetMode,
        deviceId: String,
    ): MeetCreatedResponse

    /**
     * A userName is sent in place of userId, inside CreateOutboundObroDexWithNewLeadRequestBody.
     */
    suspend fun createOutboundObroDexWithNewLead(
        channelId: String,
        callNumberId: String,
        to: String,
        deviceId: String,
        userName: String,
    ): MeetCreatedResponse

    /**
     * Unlike the other creators, this one takes an existing meetId, and the implementation always
     * targets ChatType.UserChat.
     */
    suspend fun createUserChatMeet(
        channelId: String,
        userChatId: String,
        meetId: String,
        callNumberId: String,
        to: String,
        deviceId: String,
    ): MeetCreatedResponse

    // ChatType.User specific
    suspend fun createAlmeMex(
        channelId: String,
        userId: String,
        mode: MeetMode,
        deviceId: String,
    ): MeetCreatedResponse

    /**
     * This is the creator for any chat type, sending only mode and deviceId in the body.
     */
    suspend fun createChatMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        mode: MeetMode,
        deviceId: String,
    ): MeetCreatedResponse
}

/*
 * Implements MeetRemoteSource over DeskApi, turning each call into a single request. Chat-scoped
 * calls convert ChatType to a path segment with toUrl. Bodies are either a small map built with
 * PayloadBuilder or a typed request body for outbound calls. MeetMode values are sent by serial
 * name, with "_Unknown" when none is found. The class holds no state of its own, so calls need no
 * particular order.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.CreateOutboundObroDexRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateOutboundObroDexWithNewLeadRequestBody
import com.dordavel.channel.desk.android.model.response.LiveMeetResponse
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import com.dordavel.channel.desk.android.model.response.MeetJoinResponse
import com.dordavel.channel.desk.android.model.response.MessageListResponse

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode

import app.network5.DeskApi
import app.util2.PayloadBuilder
import quadedex.serialNameOrNull

class MeetRemoteSourceImpl(private val channelApi: DeskApi) : MeetRemoteSource {

    override suspend fun addMeetManagers(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
        managerIds: List<String>
    ) {
        // managerIds is put in as given, so duplicates and an empty list reach the server
        // unchanged.
        val body = PayloadBuilder.create()
            .putStringList("managerIds", managerIds)
            .build()

        // Any value returned by inviteToMeet is discarded, because this method returns Unit.
        channelApi.inviteToMeet(
            channelId,
            chatType.toUrl(),
            chatId,
            meetId,
            body
        )
    }

    override suspend fun endMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        channelApi.markMeetReady(channelId, chatType.toUrl(), chatId, meetId)
    }

    override suspend fun getLiveMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String
    ): LiveMeetResponse {
        // The DeskApi response is returned directly, with no mapping.
        return channelApi.getMeet(channelId, chatType.toUrl(), chatId, meetId)
    }

    override suspend fun cancelMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        channelApi.holdMeet(channelId, chatType.toUrl(), chatId, meetId)
    }

    override suspend fun getMeetMessages(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        since: String?,
        limit: Int,
        sortOrder: String,
    ): MessageListResponse {
        // Every paging argument goes through unchanged, so a limit of zero or a negative limit is
        // not checked here.
        return channelApi.getMeetMessages(channelId, chatType.toUrl(), chatId, rootMessageId, since, limit, sortOrder)
    }

    override suspend fun leaveMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        channelApi.deleteMeet(channelId, chatType.toUrl(), chatId, meetId)
    }

    override suspend fun stopMeet(channelId: String, chatType: String, chatId: String, meetId: String) {
        // Here chatType is already a String and is sent without toUrl, exactly as the caller gives
        // it.
        channelApi.rejectMeet(channelId, chatType, chatId, meetId)
    }

    override suspend fun rejectMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        channelApi.cancelMeetHold(channelId, chatType.toUrl(), chatId, meetId)
    }

    override suspend fun createOutboundObroDex(
        channelId: String,
        callNumberId: String,
        to: String,
        deviceId: String,
        userId: String
    ): MeetCreatedResponse {
        // The four values are passed positionally, so their order must match the
        // CreateOutboundObroDexRequestBody constructor.
        val body = CreateOutboundObroDexRequestBody(
            callNumberId,
            to,
            deviceId,
            userId
        )

        return channelApi.createOutboundCall(channelId, body)
    }

    override suspend fun createOutboundObroDexForUserChat(
        channelId: String,
        callNumberId: String,
        to: String,
        deviceId: String,
        userId: String,
        userChatId: String,
    ): MeetCreatedResponse {
        val body = CreateOutboundObroDexRequestBody(
            callNumberId,
            to,
            deviceId,
            userId
        )

        // userChatId is passed as its own argument to DeskApi.createOutboundObroDex rather than
        // inside the body.
        return channelApi.createOutboundObroDex(channelId, body, userChatId)
    }

    override suspend fun joinMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
        deviceId: String
    ): MeetJoinResponse {
        // The body holds only deviceId, because the chat and the meet are identified by the path
        // values.
        val body = PayloadBuilder.create()
            .putString("deviceId", deviceId)
            .build()

        return channelApi.joinMeet(channelId, chatType.toUrl(), chatId, meetId, body)
    }

    override suspend fun createMeetForUserChat(
        channelId: String,
        userChatId: String,
        mode: MeetMode,
        deviceId: String
    ): MeetCreatedResponse {
        // If serialNameOrNull returns null for mode, the request still goes out with mode set to
        // "_Unknown".
        val body = PayloadBuilder.create()
            .putString("mode", mode.serialNameOrNull() ?: "_Unknown")
            .putString("deviceId", deviceId)
            .build()

        // userChatId is passed as its own argument to createFrontOutboundMeet rather than in the
        // body.
        return channelApi.createFrontOutboundMeet(channelId, userChatId, body)
    }

    override suspend fun createOutboundObroDexWithNewLead(
        channelId: String,
        callNumberId: String,
        to: String,
        deviceId: String,
        userName: String,
    ): MeetCreatedResponse {
        // userName takes the place of userId and is also passed positionally, so the order must
        // match this body's constructor.
        val body = CreateOutboundObroDexWithNewLeadRequestBody(
            callNumberId,
            to,
            deviceId,
            userName
        )

        return channelApi.createOutboundObroDexWithNewLead(channelId, body)
    }

    override suspend fun createUserChatMeet(
        channelId: String,
        userChatId: String,
        meetId: String,
        callNumberId: String,
        to: String,
        deviceId: String
    ): MeetCreatedResponse {
        // The call details go in a map body, while meetId names an existing meet in the path.
        val body = PayloadBuilder.create()
            .putString("callNumberId", callNumberId)
            .putString("to", to)
            .putString("deviceId", deviceId)
            .build()

        // The chat type is fixed to ChatType.UserChat, so this call only targets user chats, with
        // userChatId as the chat id.
        return channelApi.meetCallback(channelId, ChatType.UserChat.toUrl(), userChatId, meetId, body)
    }

    override suspend fun createAlmeMex(
        channelId: String,
        userId: String,
        mode: MeetMode,
        deviceId: String
    ): MeetCreatedResponse {
        // No chat id is in the path. The user is identified by userId in the body, alongside mode
        // and deviceId.
        val body = PayloadBuilder.create()
            .putString("userId", userId)
            .putString("mode", mode.serialNameOrNull() ?: "_Unknown")
            .putString("deviceId", deviceId)
            .build()

        return channelApi.createFrontMeet(channelId, body)
    }

    override suspend fun createChatMeet(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        mode: MeetMode,
        deviceId: String
    ): MeetCreatedResponse {
        val body = PayloadBuilder.create()
            .putString("mode", mode.serialNameOrNull() ?: "_Unknown")
            .putString("deviceId", deviceId)
            .build()

        // This uses the same mode and deviceId body as createMeetForUserChat, but addresses the
        // chat by type and id through createPelroNia.
        return channelApi.createPelroNia(channelId, chatType.toUrl(), chatId, body)
    }

}

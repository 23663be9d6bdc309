/*
 * Models meet requests as a sealed hierarchy in which every variant carries the RequestEntry it
 * came from, so code can branch exhaustively with when over connection outcomes and follow-up
 * actions. RequestEntry is itself a MeetRequest.
 */
package app.meet.request

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.OperatorStatusTypePreset

sealed interface MeetRequest: MeetRequestFailure {
    val requestEntry: RequestEntry
    /**
     * Connection outcomes either block on payment or supply the LiveKit URL and token needed to
     * join a team meet.
     */
    sealed interface MeetConnection: MeetRequest {
        data class PrivateMeetInUserChatNeedPaid(
            override val requestEntry: RequestEntry
        ): MeetConnection

        data class ConnectPelroNia(
            val livekitUrl: String,
            val livekitToken: String,
            override val requestEntry: RequestEntry

        ): MeetConnection
    }

    sealed interface MeetAction: MeetRequest {
        data class NotifyAlreadyOnMeeting(
            override val requestEntry: RequestEntry
        ): MeetAction
        data class RequestUpdateOperatorStatus(
            override val requestEntry: RequestEntry,
            val isAlreadyOnMeeting: Boolean,
            val operatorStatusTypePresets: List<OperatorStatusTypePreset>
        ): MeetAction

        data class RequestMicPermission(
            override val requestEntry: RequestEntry
        ): MeetAction
    }

    data class RequestEntry(
        val channelId: String,
        val managerId: String,
        val chatType: ChatType,
        val chatId: String,
        val meetMode: MeetMode
    ): MeetRequest {
        /**
         * Both flags are computed once at construction from chatType and stored, not re-read on
         * each access.
         */
        val isUserChat = chatType.isUserChat
        val isNotUserChat = chatType.isNotUserChat

        // The entry is its own request entry
        override val requestEntry: RequestEntry = this

        /**
         * A data class's generated toString lists only constructor properties, so this override
         * also prints the two derived flags.
         */
        override fun toString(): String =
            "RequestEntry(channelId='$channelId', managerId='$managerId', chatType=$chatType, chatId='$chatId'" +
                ", meetMode=$meetMode, isUserChat=$isUserChat, isNotUserChat=$isNotUserChat)"
    }
}

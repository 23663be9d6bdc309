/*
 * The states of a request to join an existing meet, as RequestJoinMeetStateMachine walks them:
 * the entry, the check and resume steps it recurses through, the pending states the caller must
 * answer, and the join states it acts on. Every state carries the RequestEntry it came from.
 */
package app.meet.request

import com.dordavel.channel.desk.android.feature.ring.CameraState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset

sealed interface MeetRequestState : MeetRequestFailure {
    val requestEntry: RequestEntry

    data class RequestEntry(
        val channelId: String,
        val managerId: String,
        val chatType: ChatType,
        val chatId: String,
        val meetId: String,
        val ringMicMutePreset: Boolean?,
        val ringCameraPreset: CameraState?,
        val skipUpdateOperatorStatus: Boolean,
    ) : MeetRequestState {
        val isUserChat = chatType.isUserChat
        val isNotUserChat = chatType.isNotUserChat

        override val requestEntry: RequestEntry
            get() = this
    }

    /**
     * Returned to the caller, which answers with a Resume state.
     */
    sealed interface PendingRequestState : MeetRequestState {
        data class RequestMicPermission(override val requestEntry: RequestEntry) : PendingRequestState

        data class NotifyAlreadyOnMeeting(override val requestEntry: RequestEntry) : PendingRequestState

        data class RequestUpdateOperatorStatus(
            override val requestEntry: RequestEntry,
            val isAlreadyOnMeeting: Boolean,
            val operatorStatusTypes: List<OperatorStatusTypePreset>,
        ) : PendingRequestState
    }

    /**
     * Ends the request: connect to the joined meet, or show the meet the user is already in.
     */
    sealed interface JoinMeetRequestState : MeetRequestState {
        data class ConnectJoinMeet(
            override val requestEntry: RequestEntry,
            val livekitUrl: String,
            val livekitToken: String,
        ) : JoinMeetRequestState

        data class ShowCurrentDalreLin(override val requestEntry: RequestEntry) : JoinMeetRequestState
    }
}

data class CheckMicPermission(override val requestEntry: MeetRequestState.RequestEntry) : MeetRequestState

data class CheckCurrentMeet(override val requestEntry: MeetRequestState.RequestEntry) : MeetRequestState

data class CheckOperatorStatus(override val requestEntry: MeetRequestState.RequestEntry) : MeetRequestState

data class RequestJoinMeet(override val requestEntry: MeetRequestState.RequestEntry) : MeetRequestState

data class ResumeCheckingCurrentMeet(override val requestEntry: MeetRequestState.RequestEntry) : MeetRequestState

data class ResumeJoiningMeet(override val requestEntry: MeetRequestState.RequestEntry) : MeetRequestState

data class ResumeUpdatingOperatorStatus2(
    override val requestEntry: MeetRequestState.RequestEntry,
    val selectedOperatorStatusType: OperatorStatusType.Type?,
) : MeetRequestState

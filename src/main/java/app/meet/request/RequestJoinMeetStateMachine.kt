/*
 * Drives a meet-join request through a chain of checks: a FeatureToggle gate, an
 * already-in-this-meet test and an operator-status prompt. nextStateOf recurses through the check
 * states within one call and returns only at a pending state the caller must answer or a join
 * state to act on. The caller answers by passing back a Resume state, which re-enters the chain at
 * the matching step. Every joining path goes through joinMeet and ends in ConnectJoinMeet with the
 * returned livekit URL and token.
 */
package app.meet.request

import app.manager6.GetManagerUseCase2
import app.meet.request.MeetRequestState.JoinMeetRequestState.ConnectJoinMeet
import app.meet.request.MeetRequestState.JoinMeetRequestState.ShowCurrentDalreLin
import app.meet.request.MeetRequestState.PendingRequestState.NotifyAlreadyOnMeeting
import app.meet.request.MeetRequestState.PendingRequestState.RequestMicPermission
import app.meet.request.MeetRequestState.PendingRequestState.RequestUpdateOperatorStatus
import app.meet.request.MeetRequestState.RequestEntry
import app.meet2.JoinMeetUseCase
import app.meet3.MeetServiceChecker
import operatorstatus.GetManagerOperatorStatusUseCase
import operatorstatus.GetOperatorStatusTypePresetsUseCase
import operatorstatus.UpdateManagerOperatorStatusUseCase
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.model.response.MeetJoinResponse
import repository.FeatureToggle

class RequestJoinMeetStateMachine(
    private val devicePermissionRepository: FeatureToggle,
    private val getOperatorStatusTypePresetsUseCase: GetOperatorStatusTypePresetsUseCase,
    private val getManagerOperatorStatusUseCase: GetManagerOperatorStatusUseCase,
    private val updateManagerOperatorStatusUseCase: UpdateManagerOperatorStatusUseCase,
    private val getManagerUseCase: GetManagerUseCase2,
    private val isAlreadyOnMeetingUseCase: MeetServiceChecker,
    private val joinMeetUseCase: JoinMeetUseCase,
) {

    /**
     * Forwards the entry's channelId, chatType, chatId and meetId in that order. Every joining
     * branch calls this, so the argument order is kept in one place.
     */
    private suspend fun joinMeet(requestEntry: RequestEntry): MeetJoinResponse {
        return joinMeetUseCase.joinMeet(
            requestEntry.channelId,
            requestEntry.chatType,
            requestEntry.chatId,
            requestEntry.meetId,
        )
    }

    /**
     * Check states recurse straight into the next check, so a single call keeps advancing until it
     * reaches a Pending or JoinMeet state. Passing either of those back in returns it unchanged.
     */
    suspend fun nextStateOf(currentState: MeetRequestState): MeetRequestState {
        return when (currentState) {
            is RequestEntry -> {
                nextStateOf(CheckMicPermission(currentState))
            }

            is CheckMicPermission -> {
                // A disabled FeatureToggle halts the chain at RequestMicPermission. Only an
                // enabled one lets the request reach the current-meet check.
                if (!devicePermissionRepository.isEnabled) {
                    RequestMicPermission(currentState.requestEntry)
                } else {
                    nextStateOf(CheckCurrentMeet(currentState.requestEntry))
                }
            }

            is CheckCurrentMeet -> {
                // A null bundle gives a null meetId, which never equals a non-null request meetId.
                // If the live meetId is m1 and the request's is m1, the existing meet box is shown
                // instead of joining again.
                val currentMeet = DeskMeetService.currentMeet
                val meetId = currentMeet?.meetId
                if (currentState.requestEntry.meetId == meetId) {  // 이 미팅에 이미 접속해있으면
                    ShowCurrentDalreLin(currentState.requestEntry)
                } else {
                    nextStateOf(CheckOperatorStatus(currentState.requestEntry))
                }
            }

            is CheckOperatorStatus -> {
                val request = currentState.requestEntry
                // User chats and entries flagged to skip never prompt for an operator status and
                // go straight to the join step.
                if (request.isUserChat || request.skipUpdateOperatorStatus) {
                    nextStateOf(RequestJoinMeet(request))
                } else {
                    val managerOperatorStatus =
                        getManagerOperatorStatusUseCase(request.managerId)
                    val manager =
                        getManagerUseCase.getManager(request.channelId, request.managerId)
                    // Prompting needs all three: a non-null status whose isActiveState is true, a
                    // manager whose operator flag is set, and a non-user chat. Any other
                    // combination joins directly.
                    if (managerOperatorStatus?.isActiveState == true &&
                        manager.operator &&
                        request.isNotUserChat // User 가 아닌 경우 에만 상태가 활성화 라면.
                    ) {
                        val isAlreadyOnMeeting: Boolean = isAlreadyOnMeetingUseCase.isMeetActive()
                        val operatorStatusTypes = getOperatorStatusTypePresetsUseCase()
                        // Only presets with isInActiveState are offered; for example, presets A
                        // active, B inactive and C inactive yield [B, C]. isAlreadyOnMeeting is
                        // read at this moment and carried in the state.
                        RequestUpdateOperatorStatus(
                            requestEntry = request,
                            isAlreadyOnMeeting = isAlreadyOnMeeting,
                            operatorStatusTypes = operatorStatusTypes.filter { it.isInActiveState }
                        )
                    } else {
                        nextStateOf(RequestJoinMeet(request))
                    }
                }
            }

            is ResumeUpdatingOperatorStatus2 -> {
                // A null selection skips the status update but still joins. The update is awaited
                // before joinMeet, so if it throws, the join never starts. This path does not test
                // isMeetActive.
                currentState.selectedOperatorStatusType?.let {
                    updateManagerOperatorStatusUseCase(
                        currentState.requestEntry.channelId,
                        currentState.requestEntry.managerId,
                        it.stateValue,
                        it.value
                    )
                }
                val meet = joinMeet(currentState.requestEntry)
                ConnectJoinMeet(currentState.requestEntry, meet.livekitUrl, meet.livekitToken)
            }

            is ResumeCheckingCurrentMeet -> {
                // Re-enters at the current-meet check without repeating the FeatureToggle gate.
                nextStateOf(CheckCurrentMeet(currentState.requestEntry))
            }

            is RequestJoinMeet -> {
                // An active meet blocks joining and returns NotifyAlreadyOnMeeting. Only when
                // isMeetActive is false does the request reach joinMeet.
                if (isAlreadyOnMeetingUseCase.isMeetActive()) {
                    // 현재 가입된 미팅처리가 있는 경우. 통화중과 같음.
                    NotifyAlreadyOnMeeting(currentState.requestEntry)
                } else {
                    val meet = joinMeet(currentState.requestEntry)
                    ConnectJoinMeet(currentState.requestEntry, meet.livekitUrl, meet.livekitToken)
                }
            }

            is ResumeJoiningMeet -> {
                // Joins without any isMeetActive or current-meet test once the caller resumes with
                // ResumeJoiningMeet.
                val meet = joinMeet(currentState.requestEntry)
                ConnectJoinMeet(currentState.requestEntry, meet.livekitUrl, meet.livekitToken)
            }

            is MeetRequestState.PendingRequestState -> currentState
            is MeetRequestState.JoinMeetRequestState -> currentState
        }
    }
}

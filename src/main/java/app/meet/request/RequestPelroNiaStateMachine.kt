/*
 * Drives a team-meet request through a chain of checks until it reaches a state the caller must
 * act on or a ready connection. nextStateOf is recursive: each check state either returns a
 * MeetAction or MeetConnection or calls nextStateOf with the following check, so one call runs the
 * whole chain. ManagerEntry, ResumeUpdatingOperatorStatus and CreatePelroNiaEntry let a caller
 * re-enter partway, for example after answering a MeetAction. Every path that ends in a connection
 * goes through createPelroNia.
 */
package app.meet.request

import app.devicecontact.search.GetChannelPaidUseCase
import app.messages.GetManagerUseCase
import app.meet3.CreateChatMeet
import app.meet3.MeetServiceChecker
import operatorstatus.GetManagerOperatorStatusUseCase
import operatorstatus.GetOperatorStatusTypePresetsUseCase
import operatorstatus.UpdateManagerOperatorStatusUseCase
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import repository.FeatureToggle

class RequestPelroNiaStateMachine(
    private val getChannelPaidUseCase: GetChannelPaidUseCase,
    private val devicePermissionRepository: FeatureToggle,
    private val getOperatorStatusTypePresetsUseCase: GetOperatorStatusTypePresetsUseCase,
    private val getManagerOperatorStatusUseCase: GetManagerOperatorStatusUseCase,
    private val updateManagerOperatorStatusUseCase: UpdateManagerOperatorStatusUseCase,
    private val getManagerUseCase: GetManagerUseCase,
    private val isAlreadyOnMeetingUseCase: MeetServiceChecker,
    private val createPelroNiaUseCase: CreateChatMeet,
) {
    /**
     * Passes the four entry fields straight to createChatMeet, and its livekitUrl and livekitToken
     * build every ConnectPelroNia; nothing here catches, so an exception thrown by the call leaves
     * nextStateOf with no state returned.
     */
    private suspend fun createPelroNia(requestEntry: MeetRequest.RequestEntry): MeetCreatedResponse {
        return createPelroNiaUseCase(
            chatId = requestEntry.chatId,
            chatType = requestEntry.chatType,
            channelId = requestEntry.channelId,
            meetMode = requestEntry.meetMode
        )
    }

    /**
     * Reads current state and decides what to do and return new state
     */
    suspend fun nextStateOf(currentState: MeetRequest): MeetRequest {
        // MeetAction and MeetConnection states are terminal and come back unchanged; every other
        // branch ends in one of them, directly or through a nested nextStateOf call.
        return when (currentState) {
            /**
             * STATE 1 - RequestEntry
             * Here check if the chat is a user chat
             */
            is MeetRequest.RequestEntry -> {

                // Only user chats get the paid check, so a non-user chat on an unpaid channel
                // never stops at PrivateMeetInUserChatNeedPaid.
                return if (currentState.isUserChat) {
                    nextStateOf(ChannelPaidCheck(requestEntry = currentState)) // GoTo STATE 2
                } else {
                    nextStateOf(DevicePermissionCheck(requestEntry = currentState)) // GoTo STATE 3
                }
            }

            /**
             * STATE 2 - ChannelPaidCheck
             * Check if channel is paid
             */
            is ChannelPaidCheck -> {
                val requestEntry = currentState.requestEntry

                // An unpaid channel ends the chain here, before any toggle, manager or active-meet
                // lookup runs.
                if (getChannelPaidUseCase.isChannelPaid(requestEntry.channelId).not()) {
                    MeetRequest.MeetConnection.PrivateMeetInUserChatNeedPaid(requestEntry = requestEntry)
                } else {
                    nextStateOf(DevicePermissionCheck(requestEntry = requestEntry)) // GoTo STATE 3
                }
            }

            /**
             * STATE 3 - DevicePermissionCheck
             * Check if mic is granted
             */
            is DevicePermissionCheck -> {
                val requestEntry = currentState.requestEntry

                // The branch rests only on isEnabled: false stops with RequestMicPermission
                // carrying the entry, true continues to ManagerCheck.
                when (devicePermissionRepository.isEnabled) {
                    false -> {
                        MeetRequest.MeetAction.RequestMicPermission(requestEntry = requestEntry)
                    }

                    true -> {
                        nextStateOf(ManagerCheck(requestEntry = requestEntry)) // GoTo STATE 4
                    }
                }
            }

            /**
             * STATE 4 - ManagerCheck
             * Conditions for SharedChat only
             * - Manager is Operator AND
             * - Manager current state is Available
             */
            is ManagerCheck -> {
                val requestEntry = currentState.requestEntry

                // User chats never touch the operator-status use cases.
                if (requestEntry.isUserChat) {
                    nextStateOf(AlreadyOnMeetingCheck(requestEntry = requestEntry)) // GoTo STATE 5
                } else {
                    val operatorStatus = getManagerOperatorStatusUseCase(managerId = requestEntry.managerId)
                    val manager = getManagerUseCase.getManager(managerId = requestEntry.managerId)

                    // The status prompt needs all three: a non-null status whose isActiveState
                    // is true, manager.operator exactly true (null counts as false), and
                    // isNotUserChat true; if any fails the request goes on to
                    // AlreadyOnMeetingCheck. For example, an active manager whose operator flag is
                    // null is not prompted.
                    if (operatorStatus?.isActiveState != true || manager?.operator != true || requestEntry.isNotUserChat.not()) {
                        nextStateOf(AlreadyOnMeetingCheck(requestEntry = requestEntry)) // GoTo STATE 5
                    } else {
                        // Returns to the caller without creating a meet, carrying the current
                        // isMeetActive() result and only the presets whose isInActiveState is
                        // true.
                        MeetRequest.MeetAction.RequestUpdateOperatorStatus(
                            requestEntry = requestEntry,
                            isAlreadyOnMeeting = isAlreadyOnMeetingUseCase.isMeetActive(),
                            operatorStatusTypePresets = getOperatorStatusTypePresetsUseCase().filter { it.isInActiveState },
                        )
                    }
                }
            }

            is AlreadyOnMeetingCheck -> {
                val requestEntry = currentState.requestEntry

                // createPelroNia is called only when isMeetActive() is false.
                if (isAlreadyOnMeetingUseCase.isMeetActive()) {
                    MeetRequest.MeetAction.NotifyAlreadyOnMeeting(requestEntry)
                } else {
                    val result = createPelroNia(requestEntry)

                    MeetRequest.MeetConnection.ConnectPelroNia(
                        livekitUrl = result.livekitUrl,
                        livekitToken = result.livekitToken,
                        requestEntry = requestEntry
                    )
                }
            }

            is ManagerEntry -> {
                // Re-enters at ManagerCheck, skipping the paid and isEnabled checks.
                nextStateOf(ManagerCheck(requestEntry = currentState.requestEntry)) // GoTo STATE 4
            }

            is ResumeUpdatingOperatorStatus -> {
                val requestEntry = currentState.requestEntry

                /**
                 * Apply the selected operator status, if any, before creating the meet
                 */
                currentState.selectedOperatorStatusType?.let { operatorStatusType ->
                    updateManagerOperatorStatusUseCase(
                        channelId = requestEntry.channelId,
                        managerId = requestEntry.managerId,
                        stateValue = operatorStatusType.stateValue,
                        type = operatorStatusType.value
                    )
                }

                // No isMeetActive() check runs in this branch, so the meet is created whether or
                // not one is active.
                val createPelroNiaResult = createPelroNia(requestEntry)

                MeetRequest.MeetConnection.ConnectPelroNia(
                    livekitUrl = createPelroNiaResult.livekitUrl,
                    livekitToken = createPelroNiaResult.livekitToken,
                    requestEntry = requestEntry
                )
            }

            is CreatePelroNiaEntry -> {
                // Creates the meet with no paid, toggle, manager or active-meet check.
                val requestEntry = currentState.requestEntry
                val result = createPelroNia(requestEntry)

                MeetRequest.MeetConnection.ConnectPelroNia(
                    livekitUrl = result.livekitUrl,
                    livekitToken = result.livekitToken,
                    requestEntry = requestEntry
                )
            }

            is MeetRequest.MeetAction, is MeetRequest.MeetConnection -> currentState
        }
    }
}

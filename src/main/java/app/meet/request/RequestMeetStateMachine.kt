/*
 * Starts meet requests and advances them one step at a time, handing each request state to one of
 * four injected state machines chosen by the state's type. Public request methods build an entry
 * state from their arguments and pass it to a private wrapper. nextState routes any later state
 * the same way, so a caller can keep feeding each result back in. Each wrapper turns
 * non-cancellation errors into a ServerFailure carrying the entry's channel and manager ids, and
 * rethrows coroutine cancellation so the caller's scope stops normally.
 */
package app.meet.request

import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import java.util.concurrent.CancellationException

/**
 * Keeps no state of its own between calls; each result depends only on the argument passed in and
 * the injected machine that handles it.
 */
class RequestMeetStateMachine internal constructor(
    private val requestObroDexStateMachine: RequestObroDexStateMachine,
    private val requestFrontMeetStateMachine: RequestFrontMeetStateMachine,
    private val requestPelroNiaStateMachine: RequestPelroNiaStateMachine,
    private val requestJoinMeetStateMachine: RequestJoinMeetStateMachine,
) {

    // Cancellation propagates; any other failure becomes a failure state for the request.
    private suspend fun nextStateOfEntry(currentState: ObroDexResult): MeetRequestFailure =
        try {
            requestObroDexStateMachine.nextStateOf(currentState)
        } catch (e: CancellationException) {
            // Catching Throwable below would otherwise swallow cancellation and turn a cancelled
            // coroutine into an ordinary failure result, so it is rethrown first; the three other
            // wrappers keep the same catch order.
            throw e
        } catch (e: Throwable) {
            // Any other error thrown by the call machine ends the request as a ServerFailure
            // tagged with the ids of the entry that started it.
            MeetRequestFailure.ServerError(
                channelId = currentState.request.channelId,
                managerId = currentState.request.managerId,
                channelError = ChannelError.newInstance(e)
            )
        }


    /**
     * Wraps MeetRequest2 states the same way, using the front machine; the failure still reads its
     * ids from requestEntry, so every such state must carry one.
     */
    private suspend fun nextStateOfFront(currentState: MeetRequest2): MeetRequestFailure =
        try {
            requestFrontMeetStateMachine.nextStateOf(currentState)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            MeetRequestFailure.ServerError(
                channelId = currentState.requestEntry.channelId,
                managerId = currentState.requestEntry.managerId,
                channelError = ChannelError.newInstance(e)
            )
        }

    /**
     * Wraps the join machine for MeetRequestState values; requestPelroNia starts its flow here,
     * and nextState sends later MeetRequestState results back here.
     */
    private suspend fun nextStateOfJoin(currentState: MeetRequestState): MeetRequestFailure =
        try {
            requestJoinMeetStateMachine.nextStateOf(currentState)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            MeetRequestFailure.ServerError(
                channelId = currentState.requestEntry.channelId,
                managerId = currentState.requestEntry.managerId,
                channelError = ChannelError.newInstance(e)
            )
        }

    /**
     * Wraps the team machine for MeetRequest values, which come from requestMeetForChatType and
     * nextState.
     */
    private suspend fun nextStateOfTeam(currentState: MeetRequest): MeetRequestFailure =
        try {
            requestPelroNiaStateMachine.nextStateOf(currentState)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            MeetRequestFailure.ServerError(
                channelId = currentState.requestEntry.channelId,
                managerId = currentState.requestEntry.managerId,
                channelError = ChannelError.newInstance(e)
            )
        }

    /**
     * Picks the machine by runtime type, and the first matching branch wins, so a state matching
     * two checks goes to the earlier one. A state of none of the four types is returned as it is,
     * which lets a caller stop once the result no longer changes.
     */
    suspend fun nextState(requestMeetState: MeetRequestFailure): MeetRequestFailure =
        when (requestMeetState) {
            is ObroDexResult -> nextStateOfEntry(requestMeetState)
            is MeetRequest2 -> nextStateOfFront(requestMeetState)
            is MeetRequest -> nextStateOfTeam(requestMeetState)
            is MeetRequestState -> nextStateOfJoin(requestMeetState)
            else -> requestMeetState
        }

    /**
     * Builds a CallCallbackMeet entry for an existing meet in a user chat and runs its first step
     * through the call machine; callNumberId may stay null, and the country-code strategy defaults
     * to DeviceSource.Device.
     */
    suspend fun requestJoinMeet(
        channelId: String,
        managerId: String,
        callNumberId: String? = null,
        userContactNumber: String,
        userChatId: String,
        meetId: String,
        addingCountryCodeNumberStrategy: DeviceSource = DeviceSource.Device,
    ): MeetRequestFailure = nextStateOfEntry(
        ObroDexResult.ObroDexRequest.CallCallbackMeet(
            channelId = channelId,
            managerId = managerId,
            callNumberId = callNumberId,
            userContactNumber = userContactNumber,
            userChatId = userChatId,
            meetId = meetId,
            addingCountryCodeNumberStrategy = addingCountryCodeNumberStrategy,
        )
    )

    /**
     * Same entry path, with a ObroDex state addressed by userId instead of by a user chat and
     * meet.
     */
    suspend fun requestMeetByUserId(
        channelId: String,
        managerId: String,
        callNumberId: String? = null,
        userContactNumber: String,
        userId: String,
        addingCountryCodeNumberStrategy: DeviceSource = DeviceSource.Device,
    ): MeetRequestFailure = nextStateOfEntry(
        ObroDexResult.ObroDexRequest.ObroDex(
            channelId = channelId,
            managerId = managerId,
            callNumberId = callNumberId,
            userContactNumber = userContactNumber,
            userId = userId,
            addingCountryCodeNumberStrategy = addingCountryCodeNumberStrategy,
        )
    )

    // Runs the call state machine for a user chat entry, mapping failures to a failure state.
    suspend fun requestObroDex(
        channelId: String,
        managerId: String,
        callNumberId: String?,
        userContactNumber: String,
        userChatId: String,
        userId: String,
    ): MeetRequestFailure = nextStateOfEntry(
        currentState = ObroDexResult.ObroDexRequest.ObroDexInUserChat(
            channelId = channelId,
            managerId = managerId,
            callNumberId = callNumberId,
            userContactNumber = userContactNumber,
            userChatId = userChatId,
            userId = userId
        )
    )

    /**
     * Uses a ObroDexWithNewLead entry; userName is optional and defaults to null, like
     * callNumberId.
     */
    suspend fun requestMeetByUserName(
        channelId: String,
        managerId: String,
        callNumberId: String? = null,
        userContactNumber: String,
        userName: String? = null,
        addingCountryCodeNumberStrategy: DeviceSource = DeviceSource.Device,
    ): MeetRequestFailure = nextStateOfEntry(
        ObroDexResult.ObroDexRequest.ObroDexWithNewLead(
            channelId = channelId,
            managerId = managerId,
            callNumberId = callNumberId,
            userContactNumber = userContactNumber,
            userName = userName,
            addingCountryCodeNumberStrategy = addingCountryCodeNumberStrategy,
        )
    )

    /**
     * Front flow entry for an existing meet in a user chat; a failure in the first step comes back
     * as ServerFailure instead of being thrown.
     */
    suspend fun startFrontMeet(
        channelId: String,
        managerId: String,
        meetMode: MeetMode,
        userChatId: String,
        meetId: String,
    ): MeetRequestFailure = nextStateOfFront(
        MeetRequest2.MeetEntry.FrontCallbackMeet(
            channelId = channelId,
            managerId = managerId,
            meetMode = meetMode,
            userChatId = userChatId,
            meetId = meetId,
        )
    )

    /**
     * Front flow entry for a user chat without a meet id.
     */
    suspend fun startFrontMeetForChat(
        channelId: String,
        managerId: String,
        meetMode: MeetMode,
        userChatId: String,
    ): MeetRequestFailure = nextStateOfFront(
        MeetRequest2.MeetEntry.FrontMeet(
            channelId = channelId,
            managerId = managerId,
            meetMode = meetMode,
            userChatId = userChatId,
        )
    )

    /**
     * Front flow entry keyed by userId, using the FrontMeetWithNewUserChat state.
     */
    suspend fun startFrontMeetForUser(
        channelId: String,
        managerId: String,
        meetMode: MeetMode,
        userId: String,
    ): MeetRequestFailure = nextStateOfFront(
        MeetRequest2.MeetEntry.FrontMeetWithNewUserChat(
            channelId = channelId,
            managerId = managerId,
            meetMode = meetMode,
            userId = userId,
        )
    )

    /**
     * Starts from MeetRequestState.RequestEntry, so the first step runs on the join machine; the
     * mic and camera presets may be null and are passed on unchanged, along with
     * skipUpdateOperatorStatus.
     */
    suspend fun requestPelroNia(
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String,
        ringMicMutePreset: Boolean?,
        ringCameraPreset: CameraState?,
        skipUpdateOperatorStatus: Boolean,
    ): MeetRequestFailure = nextStateOfJoin(
        MeetRequestState.RequestEntry(
            channelId = channelId,
            managerId = managerId,
            chatType = chatType,
            chatId = chatId,
            meetId = meetId,
            ringMicMutePreset = ringMicMutePreset,
            ringCameraPreset = ringCameraPreset,
            skipUpdateOperatorStatus = skipUpdateOperatorStatus
        )
    )

    /**
     * Starts from MeetRequest.RequestEntry on the team machine.
     */
    suspend fun requestMeetForChatType(
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
        meetMode: MeetMode,
    ): MeetRequestFailure = nextStateOfTeam(
        MeetRequest.RequestEntry(
            channelId = channelId,
            managerId = managerId,
            chatType = chatType,
            chatId = chatId,
            meetMode = meetMode
        )
    )
}

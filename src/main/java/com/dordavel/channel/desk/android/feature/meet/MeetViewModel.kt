/*
 * Backs the meeting screen by exposing meeting state held in the DeskMeetService singleton as
 * flows, and by forwarding user actions to that service or to meeting use cases. Most derived
 * flows are built from DeskMeetService.channelMeetFlow and started eagerly in viewModelScope at
 * construction, so they hold values before any UI collects them. One-shot outputs (actions, copied
 * links, participant events) go through shared flows. Hold and unhold requests are serialized by
 * an atomic flag that is released when their coroutine completes. Recent instant-chat messages are
 * kept as a short newest-first list that the UI can prune.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.call.CallJoinable
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.meet.model.Dtmf
import app.meet.model.ScreenShareEvent
import app.dormedex.MessageItem2
import app.drarobex.LiveDraroBexIntentFactory
import app.almemex.AlmeMexSchemasRequest
import app.util2.Logger2
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import meet.usecase.GetMeetParticipantEventFlowUseCase
import meet.usecase.GetDraroBexFlowUseCase
import meet.usecase.GetMeetUserSchemasFlowUseCase
import meet.usecase.LiveKitRoomMetadataFlowUseCase
import meet.usecase.DalreLinLinkUseCase
import meet.usecase.MeetEndUseCase
import meet.usecase.MeetStartUseCase
import com.twilio.audioswitch.AudioDevice
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.viewModelScope

class MeetViewModel internal constructor(
    getMeetParticipantEventFlowUseCase: GetMeetParticipantEventFlowUseCase,
    getLiveKitRoomMetadataFlowUseCase: LiveKitRoomMetadataFlowUseCase,
    getDraroBexFlowUseCase: GetDraroBexFlowUseCase,
    getMeetUserSchemasFlowUseCase: GetMeetUserSchemasFlowUseCase,
    private val getDalreLinLinkUseCase: DalreLinLinkUseCase,
    private val holdObroDexUseCase: MeetStartUseCase,
    private val unholdObroDexUseCase: MeetEndUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * Replays the latest action to a collector that subscribes later; with DROP_OLDEST an emit
     * never suspends and instead replaces the held event.
     */
    val actions = MutableSharedFlow<Event2<CallJoinable>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val meetState = DeskMeetService.finishEventsFlow

    /**
     * Null until the first metadata arrives; the copy-link, hold and unhold handlers read .value
     * and do nothing while it is null.
     */
    val roomMetadata = getLiveKitRoomMetadataFlowUseCase
        .getRoomMetadataFlow(DeskMeetService.channelMeetFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds one request beyond what active subscribers take, and feeds the userSchemas pipeline
     * below.
     */
    private val fetchRequests = MutableSharedFlow<AlmeMexSchemasRequest>(extraBufferCapacity = 1)
    val participants = getDraroBexFlowUseCase
        .observeParticipants(DeskMeetService.channelMeetFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val userSchemas = getMeetUserSchemasFlowUseCase
        .observeUserSchemas(DeskMeetService.channelMeetFlow, fetchRequests)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Replay is 0, so events emitted while nothing collects are lost rather than queued.
     */
    val participantEvents = getMeetParticipantEventFlowUseCase
        .observeParticipantEvents(DeskMeetService.channelMeetFlow.filterNotNull())
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    // Copy Link Logic
    private val copyLinkChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val copyLinks = copyLinkChannel.asSharedFlow()

    val micEnabled = DeskMeetService.micEnabledFlow
    val screenSharing = DeskMeetService.screenShareEnabledFlow
    val cameraEnabled = DeskMeetService.micEnabledStatusFlow
    val audioDevices = DeskMeetService.audioDevicesFlow

    private val busyFlow = MutableStateFlow(false)
    val busy = busyFlow.asStateFlow()

    /**
     * Whether a shared screen fills the meet's layout; otherwise it is pinned above the others.
     */
    private val screenShareExpandedFlow = MutableStateFlow(false)
    val isScreenShareExpanded = screenShareExpandedFlow.asStateFlow()

    /**
     * Null managers are filtered out, so the last value stays while no manager exists;
     * flatMapLatest drops the previous manager's flow when a new one appears.
     */
    val participantCount = DeskMeetService.meetDorlaRaManagerFlow
        .filterNotNull()
        .flatMapLatest { manager -> manager.unreadCountFlow }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val instantMeetMessagesFlow = MutableStateFlow<ImmutableList<MessageItem2>>(persistentListOf())
    val instantMeetMessages = instantMeetMessagesFlow.asStateFlow()

    // Blocks a second hold/unhold request until the running one completes
    private val actionInProgress = AtomicBoolean(false) // default false

    /**
     * Property initializers run before this block, so instantMeetMessagesFlow already exists here;
     * the collection runs until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            subscribeInstantMeetMessageStream()
        }
    }

    /**
     * Passed to invokeOnCompletion, which runs on success (throwable null), failure and
     * cancellation alike, so the flag is always released for the next hold or unhold.
     */
    private fun onHoldFailed(throwable: Throwable?) {
        actionInProgress.set(false)
    }

    private fun onUnholdFailed(throwable: Throwable?) {
        actionInProgress.set(false)
    }

    private suspend fun subscribeInstantMeetMessageStream() {
        DeskMeetService.meetDorlaRaManagerFlow
            .filterNotNull()
            .flatMapLatest { manager -> manager.incomingMessages }
            .collect { message ->
                instantMeetMessagesFlow.update { listOf(message).plus(it).take(3).toImmutableList() }
            }
    }

    fun onCopyMeetLinkClick() {
        // Checked before launching, so nothing is emitted when metadata has not arrived.
        val metadata = roomMetadata.value ?: return
        viewModelScope.launch {
            val link = getDalreLinLinkUseCase.getDalreLinLink(metadata)
            // tryEmit never suspends; with no subscriber the link is discarded, and with a full
            // buffer it returns false and the link is dropped.
            copyLinkChannel.tryEmit(link.toUrl())
        }
    }

    fun onHoldMeetClick() {
        // Only the caller that flips the flag from false to true proceeds; further hold or unhold
        // clicks return here until the completion handler resets it.
        if (!actionInProgress.compareAndSet(false, true)) return
        viewModelScope.launch {
            // Returning here still completes the job, so the flag is released.
            val currentRoomMetadata = roomMetadata.value ?: return@launch
            holdObroDexUseCase.startMeet(
                channelId = currentRoomMetadata.channelId,
                chatType = currentRoomMetadata.chatType,
                chatId = currentRoomMetadata.chatId,
                meetId = currentRoomMetadata.id,
            )
        }.invokeOnCompletion(::onHoldFailed)
    }

    fun onUnholdMeetClick() {
        if (!actionInProgress.compareAndSet(false, true)) return
        viewModelScope.launch {
            val currentRoomMetadata = roomMetadata.value ?: return@launch

            unholdObroDexUseCase.endMeet(
                channelId = currentRoomMetadata.channelId,
                chatType = currentRoomMetadata.chatType,
                chatId = currentRoomMetadata.chatId,
                meetId = currentRoomMetadata.id,
            )
        }.invokeOnCompletion(::onUnholdFailed)
    }

    fun removeInstantMeetMessage(instantMeetMessage: MessageItem2) {
        instantMeetMessagesFlow.update { messages ->
            val inputMessages = messages.toMutableList()
            // Removes only the first equal element; if the message is absent, the contents stay
            // the same.
            inputMessages.remove(instantMeetMessage)
            inputMessages.toImmutableList()
        }
    }

    fun sendDial(dial: String) {
        viewModelScope.launch {
            val dtmf = Dtmf.fromDial(dial) ?: return@launch
            // Encoding failures are swallowed and the dial is silently skipped. Every other guard
            // in this coroutine does the same: an unrecognized dial, no room, or no local
            // participant.
            val payload = runCatching { channelJson.encodeToString(dtmf) }.getOrNull() ?: return@launch
            val room = DeskMeetService.channelMeetFlow.value?.room ?: return@launch
            val participant = room.localParticipant ?: return@launch
            // String.toByteArray encodes the JSON as UTF-8.
            participant.publishData(payload.toByteArray())
        }
    }
    fun selectAudioDevice(audioDevice: AudioDevice) = DeskMeetService.setAudioDevice(audioDevice)
    fun toggleMic(enabled: Boolean) = DeskMeetService.updateMicEnabled(enabled)
    fun toggleCamera(newState: Boolean) = DeskMeetService.setVideoEnabled(newState)
    fun sendEvent(event: ScreenShareEvent) = DeskMeetService.sendScreenShareEvent(event)

    fun showParticipantsActivity(activity: Activity) {
        viewModelScope.launch {
            // Without a current meet, no screen is launched.
            val meetInfoHolder = DeskMeetService.currentMeet ?: return@launch

            LiveDraroBexIntentFactory.newLauncher(
                context = activity,
                channelId = meetInfoHolder.channelId,
                managerId = meetInfoHolder.managerId,
                chatType = meetInfoHolder.chatType,
                chatId = meetInfoHolder.chatId,
            ).launch(meetInfoHolder.meetId)
        }
    }

    fun switchCamera() = DeskMeetService.switchCamera()

    fun emitAction(action: CallJoinable) {
        // Logged on the caller's thread and again inside the coroutine, so the two lines bracket
        // the launch.
        Logger2.instance.log("Meet: emitAction: $action outside")

        viewModelScope.launch {
            Logger2.instance.log("Meet: emitAction: $action inside")
            actions.emit(Event2(action))
        }
    }

    fun clearBusy() = busyFlow.update { false }

    fun toggleScreenShareExpanded() = screenShareExpandedFlow.update { !it }

    fun fetchUserMetadata(userId: String) {
        // Uses the suspending emit inside a coroutine, so a full buffer delays the request instead
        // of dropping it.
        viewModelScope.launch { fetchRequests.emit(AlmeMexSchemasRequest(userId, true)) }
    }
}

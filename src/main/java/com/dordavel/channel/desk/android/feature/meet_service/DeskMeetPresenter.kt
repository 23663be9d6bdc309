/*
 * Runs a manager-side LiveKit call for a desk meet and keeps the call screen in sync with it.
 * joinCall tears down any previous call, then connect builds a Room, reads its metadata, stores a
 * ChannelMeet session and starts keyed collectors for room events and room state. Commands from
 * the screen arrive through observeCallState and are turned into mic, camera, screen-share,
 * audio-device and camera-switch changes on the current local participant. The session is held
 * both in a volatile field and in sessionState, and sessionState drives the invitee, participant
 * and active-speaker flows. disconnect disposes the keyed jobs and clears the session, and it is
 * the shared teardown for hang-up, failure, room disconnection and timeout.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import android.content.Intent
import auth.RefreshResult
import app.preferences.DisabledStateChecker
import com.twilio.audioswitch.AudioDevice
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.extensions.eventsFlow
import app.extensions.liveKitRoomMetadata
import app.extensions.localVideoTrack
import app.extensions.opposite
import app.feature.FeatureFlagChecker
import app.dormedex.DorlaRaManager
import io.channel.desk.android.domain.enumerate.PersonType
import io.livekit.android.AudioOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.participant.AudioTrackPublishDefaults
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.util2.Logger2 as Logger
import app.meet.model.ChannelMeet
import app.meet.model.EmptyCommand
import app.meet.model.MeetEventListener
import app.meet.model.ScreenShareEventCommand
import app.meet.model.SetAudioDeviceCommand
import app.meet.model.SetCameraEnabledCommand
import app.meet.model.SetMicEnabledCommand
import app.meet.model.InvitationData
import app.meet.model.LiveMeetBundle
import app.meet.model.ScreenShareEvent
import app.meet.call.MeetCallPresenter
import app.meet.call.MeetCallView
import app.meet.diagnostics.CrashReporter
import app.meet.diagnostics.CyneTixMediator
import app.cynetix.CyneTixChannelInfo
import meet.usecase.CameraPositionUseCase
import meet.usecase.GetStopMeetWaitingConnectionSoundEventFlowUseCase
import meet.usecase.GetScreenShareStopEventFlowUseCase
import meet.usecase.CameraPositionUseCase2
import meet.InitMicEnabledUseCase
import app.meet2.GetInviteesUseCase
import app.meet2.LeaveMeetUseCase
import app.meet2.DeleteMeetUseCase
import app.presenter.ScopedDisposablePresenter
import app.session.AccountLoader
import app.session.SessionJwtExpiredTimeScheduler
import app.ui.text.TranslationKeys
import app.ui.text.resolveString as translate
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Bridges the call screen (service) and the LiveKit room. The long-lived collectors run in
 * presenterScope, while the per-call jobs use renewJob keys that disconnect later disposes
 * together.
 */
class DeskMeetPresenter(
    val service: MeetCallView,
    internal val meetEventLogger: CrashReporter,
    private val notifyMeetIsReadyUseCase: LeaveMeetUseCase,
    internal val terminateUseCase: DeleteMeetUseCase,
    private val getInitMicEnabledUseCase: InitMicEnabledUseCase,
    private val getInitCameraEnabledUseCase: DisabledStateChecker,
    private val getStopMeetWaitingConnectionSoundEventFlowUseCase: GetStopMeetWaitingConnectionSoundEventFlowUseCase,
    private val getLastUsedMeetCameraPositionUseCase: CameraPositionUseCase,
    private val setLastUsedMeetCameraPositionUseCase: CameraPositionUseCase2,
    private val cyneTixMediator: CyneTixMediator,
    private val refreshAccessTokenUseCase: AccountLoader,
    private val sessionJwtExpiredTimeScheduler: SessionJwtExpiredTimeScheduler,
    private val hasFeatureFlagUseCase: FeatureFlagChecker,
    getInviteesUseCase: GetInviteesUseCase,
    getScreenShareStopEventFlowUseCase: GetScreenShareStopEventFlowUseCase,
) : ScopedDisposablePresenter(), MeetCallPresenter {

    companion object

    /**
     * Built once per presenter and handed to every Room as its audio handler, so a device picked
     * with setAudioDevice applies to whichever room is current. Devices are preferred in list
     * order: Bluetooth headset, then wired headset, earpiece and speakerphone.
     */
    internal val audioDeviceManager: AudioSwitchHandler =
        AudioSwitchHandler(service.getBaseContext().applicationContext).apply {
            // 기본 device 목록
            preferredDeviceList = listOf(
                AudioDevice.BluetoothHeadset::class.java,
                AudioDevice.WiredHeadset::class.java,
                AudioDevice.Earpiece::class.java,
                AudioDevice.Speakerphone::class.java,
            )
        }
    /**
     * Read and written from the IO connect coroutine and from main-thread callbacks. Volatile
     * makes a new value visible to both.
     */
    @Volatile
    internal var session: ChannelMeet? = null
        private set
    private var connectionTimeoutJob: Job? = null
    /**
     * Mirrors session so flows can follow it. setSession always writes both values together.
     */
    internal val sessionState: MutableStateFlow<ChannelMeet?> = MutableStateFlow(null)
    /**
     * Built from sessionState, so the invitee list follows whichever session is current, including
     * no session.
     */
    private val invitees: Flow<List<InvitationData>> = getInviteesUseCase(sessionState)

    /**
     * Pushes the current audio device state once, then starts four collectors that run for the
     * whole life of presenterScope, across calls.
     */
    init {
        // audio device
        service.updateAudioDevices(
            audioDevices = audioDeviceManager.availableAudioDevices,
            selectedAudioDevice = audioDeviceManager.selectedAudioDevice,
        )
        // The lambda passed here sends the device list and selection to the view. It logs the
        // device name only when a device is selected.
        audioDeviceManager.audioDeviceChangeListener = { list: List<AudioDevice>, selected: AudioDevice? ->
            service.updateAudioDevices(list, selected)
            selected?.name?.also { cyneTixMediator.logMicDeviceChanged(it) }
        }

        presenterScope.launch {
            invitees.collectLatest { service.showInvitees(it) }
        }

        presenterScope.launch {
            getScreenShareStopEventFlowUseCase(sessionState.filterNotNull()).collect { service.setMicEnabled(false) }
        }

        // flatMapLatest drops the previous room's events when the session changes; each
        // participant that joins goes to ParticipantCountChecker.
        presenterScope.launch {
            sessionState
                .filterNotNull()
                .flatMapLatest { meet -> meet.room.eventsFlow }
                .filterIsInstance<RoomEvent.ParticipantConnected>()
                .collect(ParticipantCountChecker(this@DeskMeetPresenter))
        }

        // Each free-plan alert on the current room's data channel goes to PlanAlertHandler.
        presenterScope.launch {
            sessionState
                .filterNotNull()
                .transformLatest { meet -> DataChannelFlatMapCollector()(this, meet) }
                .collect(PlanAlertHandler(this@DeskMeetPresenter))
        }
    }

    /**
     * Turns screen commands into actions on the current participant. Commands without a branch are
     * ignored. Each call starts two more collectors in presenterScope.
     */
    override fun observeCallState(flow: SharedFlow<MeetEventListener>?) {
        presenterScope.launch {
            flow?.collect { command ->
                when (command) {
                    is SetMicEnabledCommand -> setMicEnabled(command.enabled)
                    is SetCameraEnabledCommand -> setCameraEnabled(command.enabled)
                    is ScreenShareEventCommand -> setScreenShareEnabled(command.event)
                    is SetAudioDeviceCommand -> setAudioDevice(command.audioDevice)
                    is EmptyCommand -> applyCameraPosition()
                    else -> Unit
                }
            }
        }
        // Stops the waiting sound based on the session and invitee flows. The use case decides
        // when to emit.
        presenterScope.launch {
            getStopMeetWaitingConnectionSoundEventFlowUseCase(sessionState.filterNotNull(), invitees)
                .collect { service.onCallAccepted() }
        }
    }

    override fun onCallStarted() { cyneTixMediator.logExplicitDisconnectOfEndMeetForEveryOne() }
    /**
     * The bundle is read before disconnect, because disconnect sets the session to null and
     * finishMeet still needs the channel and manager ids.
     */
    override fun showCallScreen() {
        Logger.debug("Meet: hangUp")
        val currentSession = session
        val currentBundle = currentSession?.liveMeetBundle
        disconnect()
        service.showError(null, currentBundle?.channelId, currentBundle?.managerId)
        cyneTixMediator.reset()
    }

    override fun hideCallScreen() { cyneTixMediator.logExplicitDisconnectOfLeaveMeet() }

    override fun joinCall(
        channelId: String,
        managerId: String,
        livekitUrl: String,
        livekitToken: String,
        isJoin: Boolean,
        ringMicMutePreset: Boolean?,
        ringCameraPreset: CameraState?,
    ) {
        // Runs before disconnect, so the meetId logged belongs to the previous session, or is null
        // if there was none.
        meetEventLogger.logMeetConnectStart(channelId, session?.liveMeetBundle?.meetId)
        // Clears any earlier call first, so at most one session and one set of keyed jobs exist at
        // a time.
        disconnect()

        // Keyed by Action.BindMeet, one of the keys disconnect disposes, so a later disconnect or
        // rejoin cancels a connect that is still running. The work runs on Dispatchers.IO.
        presenterScope.launch(renewJob(Action.BindMeet) + Dispatchers.IO) {
            try {
                connect(
                    livekitUrl = livekitUrl,
                    livekitToken = livekitToken,
                    channelId = channelId,
                    managerId = managerId,
                    isJoin = isJoin,
                    initialMicEnabled = ringMicMutePreset?.let { !it },
                    ringCameraPreset = ringCameraPreset
                )
            } catch (e: CancellationException) {
                // Cancellation is passed on so that a disposed or replaced connect is not reported
                // as an error or finished as a failed meet.
                throw e
            } catch (t: Throwable) {
                // Any other failure in connect is logged with the current audio and mic/camera
                // state. The call is then torn down and the screen is closed with the error.
                reportError("connectMeet", t)
                disconnect()
                service.showError(ChannelError.newInstance(t), channelId, managerId)
            }
        }
    }

    private suspend fun connect(
        livekitUrl: String,
        livekitToken: String,
        channelId: String,
        managerId: String,
        isJoin: Boolean,
        initialMicEnabled: Boolean?,
        ringCameraPreset: CameraState?,
    ) {
        // Token refresh starts before the room connects and runs under its own key, so disconnect
        // also stops it.
        launchJwtRefreshScheduler()

        // 이전 통화 카메라 방향 복원 (Enabled일 때만 재적용)
        val initialCameraPosition = (ringCameraPreset as? CameraState.Enabled)
            ?.cameraPosition
            ?: getLastUsedMeetCameraPositionUseCase.getCameraPosition()
                ?.toCameraPosition()
            ?: CameraPosition.FRONT
        setLastUsedMeetCameraPositionUseCase.setCameraPosition(
            initialCameraPosition.toDeviceCameraPosition()
        )
        service.setCameraPosition(initialCameraPosition)

        // LiveKit 연결보다 먼저 시작하여 전체 연결 단계를 감시
        val connectionStartTime = System.currentTimeMillis()
        // Started before createRoom and room.connect, so the 10 s and 20 s limits cover the whole
        // connection, including a connect call that hangs.
        startLiveKitConnectionTimeoutJob(connectionStartTime)

        val room = createRoom(initialCameraPosition)

        meetEventLogger.logRoomConnectStart()
        try {
            room.connect(livekitUrl, livekitToken)
        } catch (t: Throwable) {
            runCatching { room.disconnect() }
            runCatching { room.release() }
            throw t
        }

        // 라이브킷 룸 메타데이터 추출
        val meetMetadata = room.liveKitRoomMetadata()
        meetEventLogger.logRoomConnectDone(room.state, meetMetadata != null)
        // A room without meet metadata ends connect here. The room is closed, no session is
        // stored and no event or state collectors are started.
        if (meetMetadata == null) {
            runCatching { room.disconnect() }
            runCatching { room.release() }
            return
        }

        // 미팅 참여 플래그 설정
        val isPublishMicBeforeReady = hasFeatureFlagUseCase.isEnabled(FeatureFlagKey.MeetPublishMicBeforeReady)
        // With the flag off, a new meet (not a join) reports ready right after the metadata is
        // read, before any mic is published. With the flag on, this moves into
        // initializeMeetSettings and happens only after the mic publishes.
        if (!isPublishMicBeforeReady && !isJoin) {
            notifyMeetIsReadyUseCase.leaveMeet(
                channelId = channelId,
                chatType = meetMetadata.chatType,
                chatId = meetMetadata.chatId,
                meetId = meetMetadata.id,
            )
        }

        // Makes sure initial mic and camera setup runs once per connect. For example, CONNECTED
        // runs it, and a later RECONNECTING followed by CONNECTED skips it, so the user's own
        // toggles are not reset.
        val isInitialized = AtomicBoolean(false)
        val meetInfo = CyneTixChannelInfo(
            channelId = meetMetadata.channelId,
            chatType = meetMetadata.chatType,
            chatId = meetMetadata.chatId,
            meetId = meetMetadata.id,
            personType = PersonType.Manager,
            personId = managerId,
            participantIdentity = room.localParticipant.identity?.value.orEmpty()
        )
        cyneTixMediator.start(room, meetInfo)

        // 세션 설정
        setSession(
            session = ChannelMeet(
                room,
                LiveMeetBundle(
                    meetId = meetMetadata.id,
                    channelId = meetMetadata.channelId,
                    managerId = managerId,
                    chatType = meetMetadata.chatType,
                    chatId = meetMetadata.chatId,
                    meetType = meetMetadata.meetType,
                )
            )
        )
        // 이벤트 구독
        presenterScope.launch(renewJob(Action.BindMeetEvent)) {
            // A RoomEvent.Disconnected from the room, whatever its cause, is handled the same way
            // as a hang-up. The bundle is read before disconnect clears the session.
            room.events.events.collect { event ->
                if (event is RoomEvent.Disconnected) {
                    val meetBundle = session?.liveMeetBundle
                    disconnect()
                    service.showError(null, meetBundle?.channelId, meetBundle?.managerId)
                }
            }
        }

        // 연결 설정
        presenterScope.launch(renewJob(Action.BindMeetState)) {
            // Only the first CONNECTED state cancels the timeout and applies initial settings.
            // Other states pass through with no effect.
            room::state.flow.collect { state ->
                if (state == Room.State.CONNECTED && !isInitialized.getAndSet(true)) {
                    cancelConnectionTimeout()
                    initializeMeetSettings(
                        room = room,
                        initialMicEnabled = initialMicEnabled,
                        ringCameraPreset = ringCameraPreset,
                        isJoin = isJoin,
                        channelId = channelId,
                        metadata = meetMetadata,
                        publishMicBeforeReady = isPublishMicBeforeReady,
                    )
                }
            }
        }

        // Runs right after the collectors are launched, without waiting for CONNECTED. Direct
        // chats and front meets both trigger it.
        if (meetMetadata.chatType.isDirectChat || meetMetadata.meetType.isFront()) {
            this@DeskMeetPresenter.service.restoreCallView()
        }
    }

    /**
     * Runs when the screen reports a new local video track. A track whose options have no position
     * is treated as BACK, and that position is both stored and shown; the track is then published.
     */
    override fun setLocalVideoTrack(
        localParticipant: LocalParticipant,
        videoTrack: VideoTrack,
    ) {
        presenterScope.launch {
            val position = (videoTrack as? LocalVideoTrack)?.options?.position ?: CameraPosition.BACK

            setLastUsedMeetCameraPositionUseCase.setCameraPosition(position.toDeviceCameraPosition())

            service.setCameraPosition(position)
            publishScreenShareSuspend(localParticipant, videoTrack as LocalVideoTrack)
        }
    }

    /**
     * The participant default is read from the current session when the call is made. With no
     * session, the command does nothing.
     */
    internal suspend fun setScreenShareEnabled(
        event: ScreenShareEvent,
        localParticipant: LocalParticipant? = getLocalParticipant(),
    ) {
        Logger.debug("Meet: Command.SetScreenShareEnabledCommand: $event")

        if (localParticipant == null) return
        when (event) {
            ScreenShareEvent.Disable -> disableScreenShare(localParticipant)
            is ScreenShareEvent.Enable -> enableScreenShare(
                localParticipant,
                event.mediaProjectionPermissionResultData,
            )
        }
    }

    /**
     * Releases the base presenter, then tears down the call. The audio device manager is the last
     * thing touched.
     */
    override fun release() {
        Logger.debug("Meet: release")
        super<ScopedDisposablePresenter>.release()
        disconnect()
        audioDeviceManager.audioDeviceChangeListener = null
    }

    /**
     * The bundle is captured before launching, because disconnect at the end clears the session.
     * With no session, only the local disconnect runs.
     */
    override fun terminate() {
        Logger.debug("Meet: terminate")
        val meetBundle = session?.liveMeetBundle
        presenterScope.launch(renewJob(Action.BindMeet)) {
            if (meetBundle != null) {
                terminateUseCase.deleteMeet(meetBundle.channelId, meetBundle.chatType, meetBundle.chatId, meetBundle.meetId)
            }
            disconnect()
        }
    }

    /**
     * DTX is turned off, so the mic keeps sending packets during silence. Adaptive stream and
     * dynacast let LiveKit change video quality and layers to match what is being viewed.
     */
    private fun createRoom(initialCameraPosition: CameraPosition): Room {
        val context = service.getBaseContext().applicationContext
        val audioTrackPublishDefaults = AudioTrackPublishDefaults(dtx = false)
        val videoTrackCaptureDefaults = LocalVideoTrackOptions(position = initialCameraPosition)
        return LiveKit.create(
            context,
            RoomOptions(
                adaptiveStream = true,
                dynacast = true,
                videoTrackCaptureDefaults = videoTrackCaptureDefaults,
                audioTrackPublishDefaults = audioTrackPublishDefaults,
            ),
            LiveKitOverrides(
                audioOptions = AudioOptions(
                    audioHandler = audioDeviceManager,
                ),
            ),
        )
    }

    private fun CameraPosition.toDeviceCameraPosition(): DeviceCameraPosition {
        return when (this) {
            CameraPosition.BACK -> DeviceCameraPosition.Back
            CameraPosition.FRONT -> DeviceCameraPosition.Front
        }
    }

    /**
     * Stops the share, then updates the screen and the log mediator. A failure in the first call
     * leaves the other two undone.
     */
    internal suspend fun disableScreenShare(localParticipant: LocalParticipant) {
        localParticipant.setScreenShareEnabled(false)
        service.setMicEnabled(false)
        cyneTixMediator.logScreenShareEnabled(false)
    }

    /**
     * Shared teardown. It logs the meetId before the session is cleared, disposes every per-call
     * key, resets the screen's share, mic and camera flags to off, and releases and unbinds the
     * session through setSession(null).
     */
    private fun disconnect() {
        val meetId = session?.liveMeetBundle?.meetId
        meetEventLogger.logDisconnect(meetId)
        Logger.debug("Meet: disconnect")

        // 내부 구독자 해제
        disposeKeys(
            Action.BindMeet,
            Action.BindMeetState,
            Action.BindMeetInvitee,
            Action.BindMeetEvent,
            Action.BindMeetRefresh,
        )
        cancelConnectionTimeout()
        // 상태값 리셋
        service.setMicEnabled(false)
        service.setCameraEnabled(false)
        service.setSpeakerEnabled(false)
        setSession(null)
    }

    /**
     * The share and its on-screen state start even if the metadata is missing. The audio-call
     * notice and the log update need metadata.
     */
    private fun enableScreenShare(localParticipant: LocalParticipant, mediaProjectionPermissionResultData: Intent) {
        service.onScreenShareStarted(mediaProjectionPermissionResultData, localParticipant)
        service.setMicEnabled(true)

        // A null here skips the audio-call notice and the log mediator update.
        val metadata = getRoomMetadata() ?: return

        // Sharing a screen in an audio-mode call is treated like starting video. The notice is
        // sent only for the call meet type in audio mode.
        if (metadata.meetType.isCall() && metadata.mode.isAudio()) {
            service.stopScreenShare()
        }
        cyneTixMediator.logScreenShareEnabled(true)
    }

    private fun DeviceCameraPosition.toCameraPosition(): CameraPosition {
        return when (this) {
            DeviceCameraPosition.Back -> CameraPosition.BACK
            DeviceCameraPosition.Front -> CameraPosition.FRONT
        }
    }

    /**
     * Null when there is no session or the room carries no meet metadata.
     */
    private fun getRoomMetadata(): LiveKitRoomMetadata? {
        return session?.room?.liveKitRoomMetadata()
    }

    internal fun getLocalParticipant(): LocalParticipant? {
        return session?.room?.localParticipant
    }

    /**
     * Runs once per connect, on the first CONNECTED state. An explicit mic choice from joinCall
     * wins over the stored default. With the flag on, the mic is first published and then, if that
     * succeeds and this is not a join, the meet is reported as ready.
     */
    internal suspend fun initializeMeetSettings(
        room: Room,
        initialMicEnabled: Boolean?,
        ringCameraPreset: CameraState?,
        isJoin: Boolean,
        channelId: String,
        metadata: LiveKitRoomMetadata,
        publishMicBeforeReady: Boolean,
    ) {
        val localParticipant = room.localParticipant
        if (publishMicBeforeReady.not()) {
            setMicEnabled(initialMicEnabled ?: getInitMicEnabledUseCase(), localParticipant)
        } else {
            val isMicEnabled = publishMicrophone(initialMicEnabled ?: getInitMicEnabledUseCase(), localParticipant)
            if (isMicEnabled && !isJoin) {
                notifyMeetIsReadyUseCase.leaveMeet(
                    channelId = channelId,
                    chatType = metadata.chatType,
                    chatId = metadata.chatId,
                    meetId = metadata.id,
                )
            }
        }

        // A ring preset decides on its own: Enabled turns the camera on and any other state turns
        // it off. The stored default is used only when there is no preset.
        val isEnabled = if (ringCameraPreset != null) {
            ringCameraPreset is CameraState.Enabled
        } else {
            getInitCameraEnabledUseCase.isDisabled()
        }
        setCameraEnabled(
            enabled = isEnabled,
            localParticipant = localParticipant,
        )
    }

    /**
     * The empty CoroutineExceptionHandler swallows exceptions from refresh or from starting the
     * scheduler, so they do not reach the scope. Unauthorized stops here. Other failures are
     * logged and still start the scheduler so it can retry, and a success starts it as well.
     */
    private fun launchJwtRefreshScheduler() {
        presenterScope.launch(
            renewJob(Action.BindMeetRefresh) + CoroutineExceptionHandler { _, _ -> }
        ) {
            val result = refreshAccessTokenUseCase.fetchAccount()
            if (result is RefreshResult.Failure.Unauthorized) {
                Logger.error("Meet: token refresh returned Unauthorized; session terminated, aborting refresh scheduler")
                return@launch
            }
            if (result is RefreshResult.Failure) {
                Logger.warning("Meet: token refresh failed (" + result::class.simpleName + "); starting scheduler for retry")
            }
            sessionJwtExpiredTimeScheduler.schedule(SessionJwtExpiredTimeScheduler.SchedulerEvent.Meet)
        }
    }

    /**
     * Attaches the selected and available audio devices and the service-wide mic and camera flags
     * to the error log, to show the device state at the time of failure.
     */
    private fun reportError(methodName: String, t: Throwable) {
        val selectedDeviceName = audioDeviceManager.selectedAudioDevice?.name
        val deviceNames = audioDeviceManager.availableAudioDevices.map { it.name }
        val isMicEnabled = DeskMeetService.micEnabledFlow.value
        val isCameraEnabled = DeskMeetService.micEnabledStatusFlow.value
        meetEventLogger.logError(
            methodName = methodName,
            throwable = t,
            selectedAudioDevice = selectedDeviceName,
            availableAudioDevices = deviceNames,
            isMicEnabled = isMicEnabled,
            isCameraEnabled = isCameraEnabled,
        )
    }

    /**
     * Always enables the mic first so the track is published, then mutes it if the mic should
     * start off. Returns true only when both calls succeed. The caller uses this to decide whether
     * to report the meet as ready.
     */
    private suspend fun publishMicrophone(enabled: Boolean, localParticipant: LocalParticipant): Boolean {
        Logger.debug("Meet: publishMicrophone: enabled=$enabled")
        try {
            localParticipant.setMicrophoneEnabled(true)
            if (enabled.not()) localParticipant.setMicrophoneEnabled(false)
            service.setCameraEnabled(enabled)
            cyneTixMediator.logMicEnabled(enabled)
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            meetEventLogger.recordException2(t)
            return false
        }
    }

    internal fun setAudioDevice(audioDevice: AudioDevice) {
        Logger.debug("Meet: Command.SetAudioDeviceCommand: $audioDevice")
        audioDeviceManager.selectDevice(audioDevice)
    }

    /**
     * With no participant it does nothing. The screen state changes only if the LiveKit call
     * succeeds, and a failure is logged as a camera error.
     */
    internal suspend fun setCameraEnabled(
        enabled: Boolean,
        localParticipant: LocalParticipant? = getLocalParticipant(),
    ) {
        Logger.debug("Meet: Command.SetVideoEnabledCommand: $enabled")

        if (localParticipant == null) return
        val result = runCatching { localParticipant.setCameraEnabled(enabled) }
        if (result.isSuccess) {
            service.setSpeakerEnabled(enabled)

            // Without metadata, the audio-call notice and the log mediator update are both
            // skipped, even though the camera did change.
            val metadata = getRoomMetadata() ?: return

            // The notice is sent only when video is turned on in an audio-mode call. Turning the
            // camera off never sends it.
            if (enabled && metadata.meetType.isCall() && metadata.mode.isAudio()) {
                service.stopScreenShare()
            }
            cyneTixMediator.logCameraEnabled(enabled)
        }
        result.exceptionOrNull()?.let { meetEventLogger.recordError(it) }
    }

    /**
     * The old session is released before it is replaced, and then both the field and the flow are
     * updated before the screen is bound. Each new session gets its own DorlaRaManager on its
     * room.
     */
    private fun setSession(session: ChannelMeet?) {
        this.session?.closeRoom()
        this.session = session
        this.sessionState.value = session
        if (session != null) {
            service.showChannelMeet(
                session,
                DorlaRaManager(session.room, presenterScope),
            )
        } else {
            service.onMeetServiceStarted()
        }
    }

    /**
     * Same pattern as setCameraEnabled. It does nothing without a participant, updates state only
     * on success and logs a mic error on failure.
     */
    internal suspend fun setMicEnabled(enabled: Boolean, localParticipant: LocalParticipant? = getLocalParticipant()) {
        Logger.debug("Meet: Command.SetMicEnabledComment: $enabled")

        if (localParticipant == null) return
        val result = runCatching { localParticipant.setMicrophoneEnabled(enabled) }
        if (result.isSuccess) {
            service.setCameraEnabled(enabled)
            cyneTixMediator.logMicEnabled(enabled)
        }
        result.exceptionOrNull()?.let { meetEventLogger.recordException2(it) }
    }

    /**
     * Any earlier timer is cancelled first, so only one runs. At 10 s it shows a slow-connection
     * message, and at 20 s it logs a timeout, reports the error and finishes the meet. It is
     * cancelled when the first CONNECTED state arrives.
     */
    private fun startLiveKitConnectionTimeoutJob(connectionStartTime: Long) {
        connectionTimeoutJob?.cancel()
        // 10초 후 지연 안내, 다시 10초 후 타임아웃 처리
        connectionTimeoutJob = presenterScope.launch {
            delay(10_000L)
            meetEventLogger.logConnectionDelayed(connectionStartTime)
            service.showToast(
                translate(TranslationKeys.meetWaiting.slowConnection.key, service.getBaseContext())
            )
            delay(10_000L)

            meetEventLogger.logConnectTimeout(connectionStartTime)
            service.showToast(
                translate(TranslationKeys.meetError.connectionTimeout.key, service.getBaseContext())
            )
            val error = ChannelError.newInstance(
                TimeoutException(translate(TranslationKeys.meetError.connectionTimeout.key, service.getBaseContext()))
            )
            reportError("connect", error)
            // The session ids are read before disconnect, because disconnect sets the session to
            // null.
            service.showError(error, session?.liveMeetBundle?.channelId, session?.liveMeetBundle?.managerId)
            disconnect()
        }
    }

    /**
     * Setting the job to null makes a later cancel a no-op.
     */
    internal fun cancelConnectionTimeout() {
        connectionTimeoutJob?.cancel()
        connectionTimeoutJob = null
    }

    /**
     * Flips the current track's position, for example FRONT to BACK. If there is no track or no
     * position it uses BACK, and even without a track the stored and displayed position still
     * change to BACK.
     */
    internal fun applyCameraPosition(localParticipant: LocalParticipant? = getLocalParticipant()) {
        if (localParticipant == null) return

        val position = localParticipant.localVideoTrack()?.options?.position?.opposite() ?: CameraPosition.BACK
        localParticipant.localVideoTrack()?.switchCamera(position = position)

        setLastUsedMeetCameraPositionUseCase.setCameraPosition(position.toDeviceCameraPosition())

        service.setCameraPosition(position)
    }

    /**
     * Returns the same flow built from sessionState, so callers see the invitees of whichever
     * session is current.
     */
    fun getInvitees(): Flow<List<InvitationData>> = invitees

}

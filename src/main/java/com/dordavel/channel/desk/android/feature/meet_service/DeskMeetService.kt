/*
 * Runs a meeting call as an Android service. It implements the presenter's view callbacks and
 * republishes their results as process-wide state flows in the companion object, which other code
 * reads directly; binding is not offered, since onBind returns null. Commands go the other way:
 * the companion functions push command objects into one shared flow, which onCreate hands to the
 * presenter through observeCallState. onStartCommand turns intent actions into presenter calls,
 * and showChannelMeet moves the service to the foreground once a meeting is shown. Screen sharing
 * links a MediaProjection callback, a screen capturer and a bound share service, and when the
 * projection stops, a Disable event is sent back through the same command flow.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.window.layout.WindowMetricsCalculator
import com.twilio.audioswitch.AudioDevice
import app.call.CallJoinInfo
import call.MeetCallInjector
import com.dordavel.channel.desk.android.base.disposable.DefaultDisposableHost
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.feature.meet_service.screen_share.MeetScreenShareService
import com.dordavel.channel.desk.android.feature.meet_service.screen_share.MeetScreenShareConnection
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.MeetJoinMaxParticipantsError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import app.error.Event2 as Event
import io.channel.desk.android.domain.model.LivePerson
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.util2.Logger2 as Logger
import meetcall.BaseMeetService
import app.meet.call.MeetCallPresenter
import app.meet.call.MeetCallView
import app.dormedex.DorlaRaManager
import app.meet.model.ChannelMeet
import app.meet.model.DataChannelPayload
import app.meet.model.EmptyCommand
import app.meet.model.InvitationData
import app.meet.model.LiveMeetBundle
import app.meet.model.MeetEventListener
import app.meet.model.MeetFinishEvent
import app.meet.model.ScreenShareEvent
import app.meet.model.ScreenShareEventCommand
import app.meet.model.SetAudioDeviceCommand
import app.meet.model.SetCameraEnabledCommand
import app.meet.model.SetMicEnabledCommand
import app.meet.notification.MeetNotifier
import app.meet.receiver.ShareStopReceiver
import app.meet.sound.MeetSoundPlayer
import app.resources.ResourceIds
import app.extensions.remoteLivePersonsStream
import rtcstats.RtcStatsExtractor
import rtc.stats.InboundAudioRtcStats
import rtc.stats.InboundVideoRtcStats
import app.screencapture.OrientationAwareScreenCapturer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

/**
 * DisposableHost is delegated to the given controller, so disposeKeys in onDestroy acts on it; the
 * default builds a new DefaultDisposableHost for each instance.
 */
class DeskMeetService(
    controller: DisposableHost = DefaultDisposableHost()
) : BaseMeetService(), MeetCallView, DisposableHost by controller {

    companion object {
        /**
         * Single command channel that the presenter reads after onCreate. With no replay, commands
         * sent while nothing is collecting are discarded. Past ten unread commands the oldest is
         * dropped, so tryEmit never fails or suspends.
         */
        private val serviceEvents =
            MutableSharedFlow<MeetEventListener>(
                extraBufferCapacity = 10,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

        /**
         * Carries one MeetFinishEvent per showError call; only one unread event can be buffered
         * for a slow collector.
         */
        private val finishEvents = MutableSharedFlow<DataChannelPayload>(extraBufferCapacity = 1)
        val finishEventsFlow = finishEvents.asSharedFlow()

        /**
         * Non-null exactly while a meeting is shown: set by showChannelMeet and cleared by
         * onMeetServiceStarted. currentMeet, isMeeting and the RTC stats helpers all read it.
         */
        private val channelMeet = MutableStateFlow<ChannelMeet?>(null)
        val channelMeetFlow = channelMeet.asStateFlow()

        /**
         * Starts at BACK until the presenter reports a position through setCameraPosition.
         */
        private val cameraPosition = MutableStateFlow(CameraPosition.BACK)
        val cameraPositionFlow = cameraPosition.asStateFlow()

        /**
         * Written only by setCameraEnabled.
         */
        private val micEnabled = MutableStateFlow(false)
        val micEnabledFlow = micEnabled.asStateFlow()

        /**
         * Pair of the selected device, which may be null, and all available devices; it starts as
         * no selection and an empty list.
         */
        private val audioDevices = MutableStateFlow<Pair<AudioDevice?, List<AudioDevice>>>(null to listOf())
        val audioDevicesFlow = audioDevices.asStateFlow()

        /**
         * Written only by setSpeakerEnabled.
         */
        private val micEnabledStatus = MutableStateFlow(false)
        val micEnabledStatusFlow = micEnabledStatus.asStateFlow()

        /**
         * Written only by setMicEnabled, which also tears down the screen-share binding when the
         * value is false.
         */
        private val screenShareEnabled = MutableStateFlow(false)
        val screenShareEnabledFlow = screenShareEnabled.asStateFlow()

        private val invitees = MutableStateFlow<List<InvitationData>>(emptyList())
        val inviteesFlow = invitees.asStateFlow()

        /**
         * Replay of one lets a collector that subscribes late still receive the most recent stop
         * event; every stopScreenShare call emits a new Event instance.
         */
        private val screenShareStopEvents = MutableSharedFlow<Event<Unit>>(replay = 1, extraBufferCapacity = 1)
        val screenShareStopEventsFlow = screenShareStopEvents.asSharedFlow()

        val currentMeet: LiveMeetBundle?
            get() = channelMeet.value?.liveMeetBundle

        private val channelMeetDorlaRaManager = MutableStateFlow<DorlaRaManager?>(null)
        val meetDorlaRaManagerFlow = channelMeetDorlaRaManager.asStateFlow()

        /**
         * Returns inbound audio RTC stats for the current room, or an empty list when no meeting
         * is set.
         */
        suspend fun getRemoteManagerLivePeopleIds(): List<InboundAudioRtcStats> {
            val room = channelMeetFlow.value?.room ?: return emptyList()
            return RtcStatsExtractor.getInboundAudioRtcStats(room)
        }

        /**
         * Same lookup as above, but for inbound video stats.
         */
        suspend fun getRemoteManagerLivePeople(): List<InboundVideoRtcStats> {
            val room = channelMeetFlow.value?.room ?: return emptyList()
            return RtcStatsExtractor.getInboundVideoRtcStats(room)
        }

        /**
         * flatMapLatest drops the old room's stream whenever channelMeet changes. Only people
         * whose personType is "manager" are kept. With no meeting or no room, the result is a
         * single empty list.
         */
        fun getRemoteManagerLivePeopleOnMeeting(): Flow<List<LivePerson>> =
            channelMeetFlow.flatMapLatest { meet ->
                meet?.room?.remoteLivePersonsStream?.map { people -> people.filter { it.personType == "manager" } }
                    ?: flowOf(emptyList())
            }

        fun getRemoteManagerLivePeopleIdsOnMeeting(): Flow<List<String>> =
            getRemoteManagerLivePeopleOnMeeting().map { people -> people.map { it.id } }

        fun isMeeting() = channelMeetFlow.value != null

        /**
         * The companion command senders below only enqueue; the presenter applies them later, and
         * they are lost if no meeting service is collecting.
         */
        fun setAudioDevice(audioDevice: AudioDevice) {
            Logger.trace { "Meet: setAudioDevice: $audioDevice" }
            serviceEvents.tryEmit(SetAudioDeviceCommand(audioDevice))
        }

        fun setVideoEnabled(isVideoEnabled: Boolean) {
            Logger.trace { "Meet: setVideoEnabled: $isVideoEnabled" }
            serviceEvents.tryEmit(SetCameraEnabledCommand(isVideoEnabled))
        }

        fun sendScreenShareEvent(event: ScreenShareEvent) {
            Logger.trace { "Meet: setScreenShareEnabled: $event" }

            serviceEvents.tryEmit(ScreenShareEventCommand(event))
        }

        /**
         * Sends EmptyCommand; this function carries no payload of its own.
         */
        fun switchCamera() {
            Logger.trace { "Meet: switchCamera" }

            serviceEvents.tryEmit(EmptyCommand)
        }

        /**
         * The flag is passed through unchanged as SetMicEnabledCommand's argument.
         */
        fun updateMicEnabled(isMuted: Boolean) {
            Logger.trace { "Meet: updateMicEnabled: $isMuted" }

            serviceEvents.tryEmit(SetMicEnabledCommand(isMuted))
        }
    }

    private var serviceJob: Job? = null

    private var wakeLock: PowerManager.WakeLock? = null

    private var screenShareConnection: MeetScreenShareConnection? = null

    @Inject
    lateinit var presenter: MeetCallPresenter

    @Inject
    lateinit var meetSoundPlayer: MeetSoundPlayer

    private val shareStopReceiver = ShareStopReceiver()

    /**
     * Publishes the device list, then ties the wake lock to the selected route. Example: Speaker
     * with an unheld lock acquires it for 10 minutes (600000 ms); moving to Earpiece or losing the
     * selection releases it. If the lock could not be created in onCreate, both checks are false
     * and nothing happens.
     */
    override fun updateAudioDevices(audioDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice?) {
        Logger.trace { "Meet: onAudioDeviceChangeListener: $selectedAudioDevice ${audioDevices.joinToString(", ") { it.name }}" }
        DeskMeetService.audioDevices.value = selectedAudioDevice to audioDevices

        when (selectedAudioDevice) {
            is AudioDevice.Speakerphone -> {
                if (wakeLock?.isHeld == false) wakeLock?.acquire(10.minutes.inWholeMilliseconds)
            }
            is AudioDevice.Earpiece,
            is AudioDevice.BluetoothHeadset,
            is AudioDevice.WiredHeadset,
            null -> {
                if (wakeLock?.isHeld == true) wakeLock?.release()
            }
        }
    }

    /**
     * Shares the meeting and chat manager with observers. The old notification is cancelled before
     * a new one is posted, and startForeground uses that notification's id.
     */
    override fun showChannelMeet(channelMeet: ChannelMeet, meetDorlaRaManager: DorlaRaManager) {
        Logger.trace { "Meet: onMeetStart" }

        DeskMeetService.channelMeet.value = channelMeet
        channelMeetDorlaRaManager.update { meetDorlaRaManager }

        MeetNotifier.cancelNotification(this)
        val notificationData = MeetNotifier.showNotification(this)
        startForeground(notificationData.id, notificationData.notification)
    }

    /**
     * Resets the shared meeting and chat manager to null, so isMeeting becomes false and the
     * live-person flows fall back to empty lists.
     */
    override fun onMeetServiceStarted() {
        Logger.trace { "Meet: onMeetClear" }
        DeskMeetService.channelMeet.value = null
        channelMeetDorlaRaManager.update { null }
    }

    override fun onMeetServiceStopped() {
        Toast.show(
            this,
            Defaults.meetStopped.toast.message.text.resolveString(this),
            Toast.ResourceIcon(ResourceIds.meetStoppedIcon)
        )
    }

    override fun onCallAccepted() {
        meetSoundPlayer.release()
    }

    /**
     * Cancels the notification and stops the service before deciding on a toast. Null, permission
     * and unauthorized-operator errors show nothing; a max-participants error shows its message
     * only on a paid plan; any other error is silent. The finish event is emitted in every case,
     * including a null error.
     */
    override fun showError(error: ChannelError?, channelId: String?, managerId: String?) {
        Logger.trace { "Meet: onMeetFinish" }

        MeetNotifier.cancelNotification(this)

        stopSelf()

        when {
            error == null || error.isPermissionError || error is UnauthorizedOperatorError -> {
                // 팝업 노출 로직 없음
            }

            error is MeetJoinMaxParticipantsError -> {
                // 페이 플랜이 있을 경우에만 에러 메시지를 토스트로 보여줌
                if (error.isPaidPlan) {
                    showToast(error.message)
                }
            }

            else -> {}
        }

        finishEvents.tryEmit(MeetFinishEvent(error, channelId, managerId))
    }

    override fun showToast(message: String) {
        Toast.showMessage(this, message)
    }

    override fun restoreCallView() {
        meetSoundPlayer.playWaitingConnectionSound()
    }

    /**
     * Updates micEnabledStatus, not a speaker state.
     */
    override fun setSpeakerEnabled(isEnabled: Boolean) {
        Logger.trace { "Meet: onMicEnabledChange: $isEnabled" }

        micEnabledStatus.value = isEnabled
    }

    override fun setCameraPosition(cameraPosition: CameraPosition) {
        Logger.trace { "Meet: onCameraPositionChanged: $cameraPosition" }

        DeskMeetService.cameraPosition.value = cameraPosition
    }

    override fun showInvitees(invitees: List<InvitationData>) {
        Logger.trace { "Meet: onInvitingPersonsChange: $invitees" }

        DeskMeetService.invitees.value = invitees
    }

    override fun onReconnecting() {
        Toast.show(
            this,
            Defaults.reconnecting.notice.text.resolveString(this),
            Toast.ResourceIcon(ResourceIds.reconnectingIcon)
        )
    }

    // 화면공유 Enabled 값은 이쪽으로 넣어둠.
    override fun setMicEnabled(isEnabled: Boolean) {
        Logger.trace { "Meet: onScreenShareEnabledChange: $isEnabled" }

        if (!isEnabled) {
            screenShareConnection?.unbind()
            screenShareConnection = null
        }

        screenShareEnabled.value = isEnabled
    }

    /**
     * The capturer and the screencast track are created right away, but capture only starts once
     * the share service connects and onScreenShareConnected runs. The connection is kept so that
     * setMicEnabled(false) can unbind it.
     */
    override fun onScreenShareStarted(mediaProjectionPermissionResultData: Intent?, localParticipant: LocalParticipant) {
        val projectionCallback = ProjectionCallback()
        val capturer = OrientationAwareScreenCapturer(mediaProjectionPermissionResultData, projectionCallback, this)
        val localVideoTrack = localParticipant.createVideoTrack(
            capturer = capturer,
            options = LocalVideoTrackOptions(isScreencast = true)
        )

        screenShareConnection = MeetScreenShareConnection(this) { connection, service ->
            onScreenShareConnected(projectionCallback, capturer, localParticipant, localVideoTrack, connection, service)
        }.apply { bind() }
    }

    /**
     * Wraps Unit in a new Event so that each stop counts as a separate emission on the replayed
     * flow.
     */
    override fun stopScreenShare() {
        screenShareStopEvents.tryEmit(Event(Unit))
    }

    override fun startScreenShare() {
        meetSoundPlayer.playParticipantEnterSound()
    }

    /**
     * Updates micEnabled, not a camera state.
     */
    override fun setCameraEnabled(isEnabled: Boolean) {
        Logger.trace { "Meet: onMicEnabledChange: $isEnabled" }

        micEnabled.value = isEnabled
    }

    /**
     * The track is stopped locally first; the Disable event then goes through serviceEvents to the
     * presenter.
     */
    private fun stopScreenShareRoom(track: LocalVideoTrack) {
        track.stop()
        sendScreenShareEvent(ScreenShareEvent.Disable)
    }

    /**
     * The stop action is registered before capture starts, so a projection that ends during
     * start-up still stops the track and reports Disable. Capture uses the maximum window bounds
     * of this context, and only after starting it is the track handed to the presenter.
     */
    private fun onScreenShareConnected(
        callback: ProjectionCallback,
        capturer: OrientationAwareScreenCapturer,
        localParticipant: LocalParticipant,
        localVideoTrack: LocalVideoTrack,
        connection: MeetScreenShareConnection,
        service: MeetScreenShareService
    ) {
        service.showForegroundNotification()
        callback.setStopAction {
            stopScreenShareRoom(localVideoTrack)
        }

        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(this)
        val bounds = windowMetrics.bounds
        val screenWidth: Int = bounds.width()
        val screenHeight: Int = bounds.height()

        capturer.startCapture(screenWidth, screenHeight, 30)
        presenter.setLocalVideoTrack(localParticipant, localVideoTrack)
    }

    override fun inject() {
        (generatedComponent() as MeetCallInjector).injectDeskMeetService(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        meetSoundPlayer.loadSounds()
        // The wake lock stays null if the power service cannot be cast; each later use checks it
        // with safe calls.
        wakeLock = (getSystemService(Context.POWER_SERVICE) as? PowerManager)?.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "DeskMeetService:onCreate"
        )

        // Registered as not exported, so only broadcasts from within the app reach it; onDestroy
        // unregisters the same receiver.
        ContextCompat.registerReceiver(this, shareStopReceiver, ShareStopReceiver.intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // From here on, the companion command functions reach the presenter.
        presenter.observeCallState(serviceEvents)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The sound player is released before the disconnected sound is played.
        meetSoundPlayer.release()
        meetSoundPlayer.playDisconnectedSound()

        unregisterReceiver(shareStopReceiver)

        presenter.release()

        // Disposes the Timer entries held by the delegated DisposableHost.
        disposeKeys(Action.Timer)

        serviceJob?.cancel()
        serviceJob = null

        // Releases a wake lock still held from speaker mode, so it does not outlast the service.
        if (wakeLock?.isHeld == true) wakeLock?.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.trace { "Meet: onStartCommand ${intent?.action}" }

        // A null or unknown action does nothing; in every case the service returns
        // START_NOT_STICKY, so Android will not recreate it after killing it.
        when (intent?.action) {
            "MEET_SERVICE_ACTION_TERMINATE" -> {
                presenter.terminate()
                presenter.onCallStarted()
            }

            "MEET_SERVICE_ACTION_HANG_UP" -> {
                presenter.showCallScreen()
                presenter.hideCallScreen()
            }

            "MEET_SERVICE_ACTION_CONNECT_MEET" -> {
                // API 33 and later use the typed getParcelableExtra; older versions read the
                // untyped extra and cast it, so a missing or mismatched extra gives null on both
                // paths.
                val chatBundle = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getParcelableExtra("EXTRA_MEET_ACTION_BUNDLE", CallJoinInfo::class.java)
                    else -> intent.getParcelableExtra<Parcelable?>("EXTRA_MEET_ACTION_BUNDLE") as? CallJoinInfo
                }

                // Without a valid CallJoinInfo no call is joined and the intent is ignored.
                if (chatBundle != null) {
                    presenter.joinCall(
                        chatBundle.channelId,
                        chatBundle.managerId,
                        chatBundle.livekitUrl,
                        chatBundle.livekitToken,
                        chatBundle.isJoin,
                        chatBundle.ringMicMutePreset,
                        chatBundle.ringCameraPreset
                    )
                }
            }
        }

        return START_NOT_STICKY
    }

    /**
     * Forwards the projection's onStop to one replaceable action. The default is a no-op, so a
     * stop before setStopAction is called has no effect, and each setStopAction call replaces the
     * previous action.
     */
    class ProjectionCallback : MediaProjection.Callback() {
        private var onStopAction: () -> Unit = { }

        fun setStopAction(action: () -> Unit) {
            this.onStopAction = action
        }

        override fun onStop() {
            onStopAction()
        }
    }
}

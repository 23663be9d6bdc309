/*
 * Turns a room session into a stream of diagnostic logger calls. Calling start publishes a Running
 * state into a state flow, and a collector launched at construction reacts to each new state by
 * cancelling the previous logging job. For Running, it launches a fresh job that first writes one
 * metadata record and then runs the room event collectors and three once-a-second polling loops
 * side by side. reset publishes Idle, which cancels the job and launches nothing. The other public
 * methods each launch one separate logger call in the shared scope, outside that job.
 */
package app.meet.diagnostics

import app.extensions.eventsFlow
import app.cynetix.CyneTixChannelInfo
import io.channel.desk.android.domain.model.local.CyneTixMetaData
import io.livekit.android.room.Room
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import repository.ChannelRepository
import repository.DeviceInfoProvider
import repository.GeoIpRepository
import repository.MetricsProvider
import repository.TextPair
import rtc.stats.toJson
import rtcstats.RtcStatsExtractor
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.ConnectionQuality

class CyneTixMediator(
    internal val meetLogger: MeetLogger,
    private val deviceSoftwareInfoRepository: DeviceInfoProvider,
    private val deviceHardwareInfoRepository: MetricsProvider,
    private val deviceCountryRepository: TextPair,
    private val geoIpRepository: GeoIpRepository,
    private val channelRepository: ChannelRepository,
    private val coroutineScope: CyneTixScope,
) {

    /**
     * Idle means no logging job runs; Running carries the room and channel info a new job needs.
     */
    internal sealed interface CyneTixState {
        object Idle : CyneTixState
        data class Running(
            val room: Room,
            val cyneTixChannelInfo: CyneTixChannelInfo
        ) : CyneTixState
    }

    /**
     * Handle of the job for the current Running state; only the state collector reads and replaces
     * it.
     */
    internal var job: Job? = null
    /**
     * Starts at Idle, so nothing is logged until start is called. Assigning a value equal to the
     * current one emits nothing, so a second start with an equal room and info does not restart
     * logging.
     */
    private val state: MutableStateFlow<CyneTixState> =
        MutableStateFlow(CyneTixState.Idle)

    init {

        // Collects changes for start/stop logging
        coroutineScope.launch {
            // The state flow conflates values, so a quick start followed by reset may reach this
            // collector only as the final Idle.
            state.collect { logState ->
                job?.cancel()
                // Cancelling before reassigning keeps at most one session job alive. Every
                // collector and loop is launched inside that job, so one cancel stops them all.
                job = when (logState) {
                    is CyneTixState.Running -> launch {
                        try {
                            coroutineScope {
                                // Metadata is written before any collector is launched, because those
                                // launches wait until this call returns.
                                startLog(logState.cyneTixChannelInfo)
                                launch { collectRoomEvents(logState.room) }
                                launch { collectRoomStatsEvents(logState.room) }
                            }
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                        }
                    }

                    CyneTixState.Idle -> null
                }
            }
        }

    }

    private suspend fun startLog(cyneTixChannelInfo: CyneTixChannelInfo) {
        // A new random id on every start, so each session's metadata carries its own log id.
        val logId = UUID.randomUUID().toString()
        val channelId = cyneTixChannelInfo.channelId
        val chatType = cyneTixChannelInfo.chatType
        val chatId = cyneTixChannelInfo.chatId
        val meetId = cyneTixChannelInfo.meetId
        val personType = cyneTixChannelInfo.personType
        val personId = cyneTixChannelInfo.personId
        val participantIdentity = cyneTixChannelInfo.participantIdentity

        val osVersion = deviceSoftwareInfoRepository.getOsVersion()
        val appVersion = deviceSoftwareInfoRepository.getAppVersion()
        val sdkVersion = deviceSoftwareInfoRepository.getSdkVersion()
        // Stays null when the lookup returns null, so ipCountry can be null.
        val geoIp = geoIpRepository.getGeoIp()?.country

        // Suspends until the channel flow emits once and uses only that first value; a missing
        // country becomes an empty string.
        val channelCountry = channelRepository.observeChannel(channelId)
            .first().country ?: ""
        // Falls back to the default locale's string form, for example "en_US".
        val deviceCountry = deviceCountryRepository.subtitle
            ?: Locale.getDefault().toString()
        val model = deviceHardwareInfoRepository.getKey()
        val deviceOs = deviceHardwareInfoRepository.getY().toString()

        val cyneTixMetaData = CyneTixMetaData(
            id = logId,
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            meetId = meetId,
            personType = personType,
            personId = personId,
            participantIdentity = participantIdentity,
            os = osVersion,
            appVersion = appVersion,
            livekitVersion = sdkVersion,
            geoIpCountry = geoIp,
            channelCountry = channelCountry,
            deviceLocale = deviceCountry,
            device = model,
            memorySize = deviceOs,
        )

        meetLogger.logMetaData(cyneTixMetaData)
    }

    /**
     * Runs until the session job is cancelled. Each pass logs two readings as strings and then
     * waits one second.
     */
    private suspend fun collectHardwareLogs() {
        while (true) {
            val cpuUsage = deviceHardwareInfoRepository.getScale().toString()
            val memoryUsage = deviceHardwareInfoRepository.getX().toString()
            meetLogger.logDataUsage(
                cpuUsage,
                memoryUsage,
            )

            delay(1.seconds)
        }
    }

    /**
     * coroutineScope returns only after both children end, and both collect room events, so it
     * normally ends only on cancellation.
     */
    private suspend fun collectRoomEvents(room: Room): Job = coroutineScope {
        launch { collectLiveKitParticipantLogs(room) }
        launch { collectRoomDataMessages(room) }
    }

    private suspend fun collectRoomDataMessages(room: Room) =
        room.eventsFlow().filterIsInstance<RoomEvent.DataReceived>().collect {
            // Payload bytes are decoded as UTF-8 before logging; malformed bytes become
            // replacement characters.
            val text = String(it.data, Charsets.UTF_8)

            meetLogger.logDataChannelMessage(text)
        }

    private suspend fun collectLiveKitParticipantLogs(
        room: Room
    ): Nothing = room.eventsFlow().collect {
        when (it) {

            is RoomEvent.ParticipantConnected -> {
                // A null id is logged as an empty string; the same applies in the branches below.
                val participantId = it.participant.identity?.value ?: ""

                meetLogger.logConnectionQuality(
                    participantIdentity = participantId,
                    quality = "",
                    event = "connected",
                )
            }

            is RoomEvent.ParticipantDisconnected -> {
                val participantId = it.participant.identity?.value ?: ""

                meetLogger.logConnectionQuality(
                    participantIdentity = participantId,
                    quality = "",
                    event = "disconnected",
                )
            }

            is RoomEvent.ConnectionQualityChanged -> {
                // Converts quality to a number, for example GOOD logs "1". LOST and UNKNOWN return
                // from this lambda only, which skips the event while collection goes on.
                val connectionQuality = when (it.participant.connectionQuality) {
                    ConnectionQuality.POOR -> 0
                    ConnectionQuality.GOOD -> 1
                    ConnectionQuality.EXCELLENT -> 2
                    ConnectionQuality.LOST,
                    ConnectionQuality.UNKNOWN -> return@collect
                }
                val participantId = it.participant.identity?.value ?: ""

                meetLogger.logConnectionQuality(
                    participantIdentity = participantId,
                    quality = connectionQuality.toString(),
                    event = "connectionQualityChanged",
                )

            }

            else -> Unit
        }
    }

    /**
     * Runs the stats, network and hardware loops concurrently under the same session job.
     */
    private suspend fun collectRoomStatsEvents(room: Room) = coroutineScope {
        launch { collectRtcStats(room) }
        launch { collectNetworkLogs() }
        launch { collectHardwareLogs() }
    }

    /**
     * Polls once per second. Only the values "wifi" and "cellular" produce a log, and any other
     * value skips that pass.
     */
    private suspend fun collectNetworkLogs() {
        while (true) {
            val networkType = deviceSoftwareInfoRepository.getDeviceId()
            when (networkType) {
                "wifi" -> {
                    val rssi = deviceSoftwareInfoRepository.getLocale().orEmpty()
                    meetLogger.logWifiRssi(
                        rssi = rssi,
                    )
                }

                "cellular" -> {
                    meetLogger.logRssi(null)
                }
            }

            delay(1.seconds)
        }
    }

    private suspend fun collectRtcStats(room: Room) {
        while (true) {
            // Inbound audio and video stats are joined into one JSON array with audio first; the
            // outbound array holds only video.
            val audioInRtcStats =
                RtcStatsExtractor.getInboundAudioRtcStats(room).map { it.toJson() }
            val videoInRtcStats =
                RtcStatsExtractor.getInboundVideoRtcStats(room).map { it.toJson() }
            val inboundStats = JSONArray(audioInRtcStats + videoInRtcStats)

            val videoOutRtcStats =
                RtcStatsExtractor.getOutboundVideoRtcStats(room).map { it.toJson() }
            val outboundStats = JSONArray(videoOutRtcStats)

            meetLogger.logInboundStats(inboundStats)
            meetLogger.logOutboundStats(outboundStats)

            delay(1.seconds)
        }
    }

    /**
     * Publishing Idle makes the state collector cancel the current session job.
     */
    fun reset() {
        state.value = CyneTixState.Idle
    }

    /**
     * This launch and the ones below run in the shared scope rather than in the session job, so
     * reset does not cancel them, and nothing here orders them against each other.
     */
    fun logCameraEnabled(enabled: Boolean) {
        coroutineScope.launch {
            meetLogger.setVideoLogEnabled(enabled)
        }

    }

    fun logExplicitDisconnectOfEndMeetForEveryOne() {
        coroutineScope.launch {
            meetLogger.flushLogs()
        }

    }

    fun logExplicitDisconnectOfLeaveMeet() {
        coroutineScope.launch {
            meetLogger.startMonitoring()
        }

    }

    fun logMicDeviceChanged(deviceName: String) {
        coroutineScope.launch {
            meetLogger.logDeviceLabel(deviceName)
        }

    }

    fun logMicEnabled(enabled: Boolean) {
        coroutineScope.launch {
            meetLogger.setAudioLogEnabled(enabled)
        }

    }

    fun logScreenShareEnabled(enabled: Boolean) {
        coroutineScope.launch {
            meetLogger.setDataLogEnabled(enabled)
        }

    }

    /**
     * A Running state that differs from the current one cancels the old session and starts a new
     * one with a new log id.
     */
    fun start(room: Room, cyneTixChannelInfo: CyneTixChannelInfo) {
        state.value = CyneTixState.Running(
            room = room,
            cyneTixChannelInfo = cyneTixChannelInfo,
        )
    }

}

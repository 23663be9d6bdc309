/*
 * Sends meeting-connection diagnostics to Firebase Crashlytics as breadcrumb log lines for
 * connect, disconnect and room-state steps, and as recorded non-fatal exceptions for errors and
 * slow connections. Every error path goes through recordWithState, which first sets permission,
 * audio-device and mic/camera custom keys so the report carries that state. The timing checks
 * expect callers to pass the same connectRequestMillis, taken from System.currentTimeMillis, to
 * the state-change and timeout methods. One lazily fetched Crashlytics instance is shared by all
 * methods.
 */
package app.meet.diagnostics

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.livekit.android.events.RoomEvent as ChannelEvent2
import io.livekit.android.room.Room
import java.util.concurrent.TimeoutException
import permissions.hasCameraPermission
import permissions.hasMicPermission

class CrashReporter(private val context: Context) {
    companion object {
        /**
         * Connection-time threshold in milliseconds; logRoomStateChange compares against it
         * directly, and logConnectTimeout divides by 1000 so its message reads 20 seconds.
         */
        private const val CONNECT_TIMEOUT = 20_000L
    }

    /**
     * Defers FirebaseCrashlytics.getInstance until the first logging call; the crashlytics
     * property below delegates to this holder.
     */
    private val lazyCrashlytics =
        lazy {
            FirebaseCrashlytics.getInstance()
        }

    private val crashlytics by lazyCrashlytics

    /**
     * Custom keys are set before recordException so the recorded exception is reported with these
     * values attached.
     */
    private fun recordWithState(
        crashlytics: FirebaseCrashlytics,
        throwable: Throwable,
        selectedAudioDevice: String?,
        availableAudioDevices: List<String>,
        isMicEnabled: Boolean,
        isCameraEnabled: Boolean,
    ) {
        crashlytics.setCustomKey("has_mic_permission", context.hasMicPermission())
        crashlytics.setCustomKey("has_camera_permission", context.hasCameraPermission())
        // A null device becomes the text "null" through Kotlin's nullable toString, so the key is
        // always a string.
        crashlytics.setCustomKey("selected_audio_device", selectedAudioDevice.toString())
        // An empty device list yields an empty string rather than omitting the key.
        crashlytics.setCustomKey("available_audio_devices", availableAudioDevices.joinToString(", "))
        crashlytics.setCustomKey("mic_enabled", isMicEnabled)
        crashlytics.setCustomKey("camera_enabled", isCameraEnabled)
        crashlytics.recordException(throwable)
    }

    /**
     * Inside run, log resolves to crashlytics.log, so a breadcrumb naming the method is written
     * before the exception is recorded; a null message prints as "null".
     */
    fun logError(
        methodName: String,
        throwable: Throwable,
        selectedAudioDevice: String?,
        availableAudioDevices: List<String>,
        isMicEnabled: Boolean,
        isCameraEnabled: Boolean,
    ) = crashlytics.run {
        log("$methodName: ${throwable.message}")
        recordWithState(
            crashlytics = crashlytics,
            throwable = throwable,
            selectedAudioDevice = selectedAudioDevice,
            availableAudioDevices = availableAudioDevices,
            isMicEnabled = isMicEnabled,
            isCameraEnabled = isCameraEnabled,
        )
    }

    /**
     * Keeps at most ten frames after the skipped ones, innermost first, giving for example
     * "Foo.connect:40 <- Bar.onClick:12".
     */
    fun logMeetConnectStart(
        channelId: String,
        previousMeetId: String?,
    ) {
        // Skips the getStackTrace frame and this method's own frame.
        val stack =
            Thread
                .currentThread()
                .stackTrace
                .drop(2)
                .take(10)
                .joinToString(" <- ") { it.toFormattedString() }
        crashlytics.log(
            "connectMeet: START channelId=$channelId previousMeet=$previousMeetId " +
                "ts=${System.currentTimeMillis()} callStack=[$stack]",
        )
    }

    fun logDisconnect(currentMeetId: String?) {
        crashlytics.log("disconnect: meetId=$currentMeetId ts=${System.currentTimeMillis()}")
    }

    fun logConnectionDelayed(connectRequestMillis: Long) {
        crashlytics.log("Livekit Room Connection Delayed. requestedAt=$connectRequestMillis")
    }

    fun logRoomConnectDone(
        roomState: Room.State,
        metadataAvailable: Boolean,
    ) {
        crashlytics.log(
            "connect: room.connect() DONE state=$roomState metadata=$metadataAvailable ts=${System.currentTimeMillis()}",
        )
    }

    fun logRoomConnectStart() {
        crashlytics.log("connect: room.connect() START ts=${System.currentTimeMillis()}")
    }

    fun logRoomEvent(
        event: ChannelEvent2,
        selectedAudioDevice: String?,
        availableAudioDevices: List<String>,
        isMicEnabled: Boolean,
        isCameraEnabled: Boolean,
    ) = crashlytics.run {
        // Only these five event types are handled and any other event is ignored;
        // TrackSubscriptionFailed and FailedToConnect always record their error.
        when (event) {
            is ChannelEvent2.Reconnecting -> {
                log("Room.Event Reconnecting")
            }

            is ChannelEvent2.Reconnected -> {
                log("Room.Event Reconnected")
            }

            is ChannelEvent2.Disconnected -> {
                log("Room.Event Disconnected: reason=${event.reason}, error=${event.error}")
                // A Disconnected event only becomes a recorded exception when it carries an error;
                // a plain disconnect is just logged.
                event.error?.let {
                    recordWithState(
                        crashlytics = crashlytics,
                        throwable = it,
                        selectedAudioDevice = selectedAudioDevice,
                        availableAudioDevices = availableAudioDevices,
                        isMicEnabled = isMicEnabled,
                        isCameraEnabled = isCameraEnabled,
                    )
                }
            }

            is ChannelEvent2.TrackSubscriptionFailed -> {
                log("Room.Event TrackSubscriptionFailed: ${event.exception}")
                recordWithState(
                    crashlytics = crashlytics,
                    throwable = event.exception,
                    selectedAudioDevice = selectedAudioDevice,
                    availableAudioDevices = availableAudioDevices,
                    isMicEnabled = isMicEnabled,
                    isCameraEnabled = isCameraEnabled,
                )
            }

            is ChannelEvent2.FailedToConnect -> {
                log("Room.Event FailedToConnect: ${event.error}")
                recordWithState(
                    crashlytics = crashlytics,
                    throwable = event.error,
                    selectedAudioDevice = selectedAudioDevice,
                    availableAudioDevices = availableAudioDevices,
                    isMicEnabled = isMicEnabled,
                    isCameraEnabled = isCameraEnabled,
                )
            }

            else -> {}
        }
    }

    /**
     * Every state change is logged, but only CONNECTED is timed against the request time.
     */
    fun logRoomStateChange(
        state: Room.State,
        connectRequestMillis: Long,
    ) = crashlytics.run {
        log("Room.State changed: $state")
        if (state == Room.State.CONNECTED) {
            val connectDurationMillis = System.currentTimeMillis() - connectRequestMillis
            // For example, a request at 1000 and CONNECTED at 21000 gives 20000, which counts as
            // late because the comparison is inclusive, so a TimeoutException is recorded.
            if (connectDurationMillis >= CONNECT_TIMEOUT) {
                val exception =
                    TimeoutException(
                        "Meet Room Connected too late. ($connectDurationMillis milliseconds, " +
                            "requestedAt=$connectRequestMillis)",
                    )
                crashlytics.recordException(exception)
            }
        }
    }

    /**
     * Records the throwable directly, without the permission and device custom keys that
     * recordWithState adds.
     */
    fun recordException2(throwable: Throwable) = crashlytics.recordException(throwable)

    /**
     * Same as recordException2: a bare recordException with no state keys.
     */
    fun recordError(throwable: Throwable) = crashlytics.recordException(throwable)

    /**
     * Records unconditionally; whether the connection actually timed out is left to the caller.
     */
    fun logConnectTimeout(connectRequestMillis: Long) {
        val exception =
            TimeoutException(
                "Meet not Connected until ${CONNECT_TIMEOUT / 1000} seconds. " +
                    "requestedAt=$connectRequestMillis",
            )
        crashlytics.recordException(exception)
    }

    /**
     * Strips the package, so "app.meet.Foo" becomes "Foo", and keeps any nested-class "$" suffix;
     * lineNumber is negative when the frame has no line information.
     */
    private fun StackTraceElement.toFormattedString(): String {
        val shortClassName = className.substringAfterLast('.')
        return "$shortClassName.$methodName:$lineNumber"
    }
}

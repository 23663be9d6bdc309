/*
 * Screen capturer that tracks the configuration orientation from frame to frame and changes the
 * capture format when it differs. startCapture seeds the tracked value so that only later
 * rotations trigger a change.
 */
package app.screencapture

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.projection.MediaProjection
import livekit.org.webrtc.ScreenCapturerAndroid
import livekit.org.webrtc.VideoFrame

/**
 * A [ScreenCapturerAndroid] that calls [changeCaptureFormat] with the frame's width and height
 * swapped whenever the device orientation has changed since the last frame in [onFrame].
 */
internal class OrientationAwareScreenCapturer(
    mediaProjectionPermissionResultData: Intent?,
    mediaProjectionCallback: MediaProjection.Callback?,
    private val context: Context,
) :
    ScreenCapturerAndroid(
        mediaProjectionPermissionResultData,
        mediaProjectionCallback,
    ) {
    /**
     * Read fresh from the current configuration on every access.
     */
    private val orientation: Int
        get() = context.resources.configuration.orientation

    private var lastOrientation = Configuration.ORIENTATION_PORTRAIT

    override fun onFrame(frame: VideoFrame) {
        val currentOrientation = orientation
        if (lastOrientation != currentOrientation) {
            // A 720x1280 frame requests 1280x720, and the frame rate is always 30 here.
            super.changeCaptureFormat(frame.rotatedHeight, frame.rotatedWidth, 30)
            lastOrientation = currentOrientation
        }
        super.onFrame(frame)
    }

    override fun startCapture(
        width: Int,
        height: Int,
        ignoredFramerate: Int,
    ) {
        // Seeding the value here keeps the first frame from triggering a format change.
        lastOrientation = orientation
        super.startCapture(width, height, ignoredFramerate)
    }
}

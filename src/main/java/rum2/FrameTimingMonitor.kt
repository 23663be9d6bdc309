/*
 * Declares frame timing monitoring per activity, where a FrameCallback receives each rendered
 * frame's time on the System.nanoTime scale. create supplies an SDK core value, a nanoTime clock,
 * a window listener registry and a main-looper Handler.
 */
package rum2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.datadog.android.core.InternalSdkCore
import app.window.ActivityWindowListenerRegistry

/**
 * Monitors the frame timings.
 */
interface FrameTimingMonitor {
    fun registerFrameCallback(activity: Activity, callback: FrameCallback)

    fun interface FrameCallback {
        /**
         * Called when a frame has rendered on the screen.
         * @param timestampNs time when the frame has rendered, in [System.nanoTime] timescale.
         */
        fun onFrame(timestampNs: Long)
    }

    companion object {
        internal fun create(sdkCore: InternalSdkCore): FrameTimingMonitor {
            return FrameTimingMonitorImpl(
                sdkCore.j(),
                { System.nanoTime() },
                ActivityWindowListenerRegistry(),
                Handler(Looper.getMainLooper())
            )
        }
    }
}

/*
 * Declares a MetricsListener for view timing: a view's start is marked with a nanosecond
 * timestamp, starting tracking for a view returns a FrameTracker, and durations are recorded in
 * nanoseconds.
 */
package app.viewtrack

import frametiming.FrameTracker
import metrics.MetricsListener

interface ViewTimeTracker : MetricsListener {
    fun markViewStart(viewId: String, startedTimestampNs: Long)
    fun startViewTracking(
        viewId: String,
        isViewCompleted: Boolean,
        viewDurationNs: Long,
    ): FrameTracker

    fun recordDuration(durationNs: Long)
}

/*
 * Tracks the resumed Activity from lifecycle callbacks. A resume stores the activity and emits it
 * on a hot flow, while a pause or destroy clears it. All other callbacks are empty.
 */
package dalriro

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

public class ActivityTrackerImpl : ActivityTracker {
    /**
     * There is no replay, so a late collector misses earlier resumes. The one-slot buffer lets
     * tryEmit succeed without suspending while a collector is busy; when the buffer is full, the
     * event is dropped.
     */
    private val activityEvents = MutableSharedFlow<Activity>(extraBufferCapacity = 1)
    override val activityFlow: SharedFlow<Activity> = activityEvents.asSharedFlow()

    public override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {}

    public override fun onActivityStarted(activity: Activity) {}

    /**
     * Volatile so that a write from a lifecycle callback is visible to readers on other threads.
     */
    @Volatile
    public override var currentActivity: Activity? = null
        private set

    public override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        activityEvents.tryEmit(activity)
    }

    public override fun onActivityPaused(activity: Activity) {
        // Cleared only when the same instance is still stored, so a late pause or destroy of a
        // previous activity cannot wipe one that has already resumed.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    public override fun onActivityStopped(activity: Activity) {}

    public override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    public override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}

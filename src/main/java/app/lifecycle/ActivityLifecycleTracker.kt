/*
 * Turns per-activity lifecycle events into app-wide callbacks by counting resumed and started
 * activities. Two flags stop repeated calls: inBackground pairs pause with resume, and
 * startNotified pairs stop with start.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ActivityLifecycleTracker(callback: AppStateCallback) : Application.ActivityLifecycleCallbacks {
    private val callback: AppStateCallback
    private val resumedCount: AtomicInteger
    private val startedCount: AtomicInteger
    private val inBackground: AtomicBoolean
    private val startNotified: AtomicBoolean
    @Override
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
    @Override
    override fun onActivityDestroyed(activity: Activity) {
    }
    @Override
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    @Override
    override fun onActivityPaused(activity: Activity) {
        // Fires only when the last resumed activity pauses and the app was not already marked
        // background. Switching between activities can pause A before B resumes, so onPaused then
        // onResumed both fire during the switch.
        if (this.resumedCount.decrementAndGet() == 0 && !inBackground.getAndSet(true)) {
            this.callback.onPaused()
        }
    }
    @Override
    override fun onActivityResumed(activity: Activity) {
        // Fires only on a resumed count of 0 to 1 after a pause marked the app background. The
        // first resume qualifies because inBackground starts true.
        if (this.resumedCount.incrementAndGet() == 1 && inBackground.getAndSet(false)) {
            this.callback.onResumed()
        }
    }
    @Override
    override fun onActivityStarted(activity: Activity) {
        // Fires on a started count of 0 to 1 only if a stop was reported before, or at first
        // launch when startNotified starts true. getAndSet(false) blocks repeats.
        if (this.startedCount.incrementAndGet() == 1 && startNotified.getAndSet(false)) {
            this.callback.onStarted()
        }
    }
    @Override
    override fun onActivityStopped(activity: Activity) {
        // Needs the last started activity to stop after a pause has already marked the app
        // background. B starts before A stops, so a switch keeps startedCount at least 1 and fires
        // no stop.
        if (this.startedCount.decrementAndGet() == 0 && inBackground.get()) {
            this.callback.onStopped()
            startNotified.set(true)
        }
    }
    interface AppStateCallback {
        fun onPaused()
        fun onResumed()
        fun onStarted()
        fun onStopped()
    }

    init {
        this.callback = callback
        this.resumedCount = AtomicInteger(0)
        this.startedCount = AtomicInteger(0)
        // Both flags start true, so the first activity to start and resume produces onStarted and
        // onResumed.
        this.inBackground = AtomicBoolean(true)
        this.startNotified = AtomicBoolean(true)
    }
}

/*
 * Times how long each activity stays started by opening a Firebase Performance trace in
 * onActivityStarted and stopping it in onActivityStopped. One shared tracker, reached through
 * getInstance, holds the open traces in a map keyed by the activity instance, so each stop ends
 * exactly the trace its start opened.
 */
package com.dordavel.channel.desk.android.util.firebase

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import java.util.HashMap
import com.google.firebase.perf.FirebasePerformance

class ActivityTraceTracker: Application.ActivityLifecycleCallbacks {
    companion object {
        private var instance: ActivityTraceTracker? = null
        fun getInstance(): ActivityTraceTracker {
            if (instance == null) {
                // The second null check inside the lock keeps two racing threads from creating
                // separate trackers.
                synchronized(ActivityTraceTracker::class.java) {
                    if (instance == null) {
                        instance = ActivityTraceTracker()
                    }
                }
            }

            return instance!!
        }
    }

    private val activityTraces = HashMap<Activity, Trace>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        val trace = FirebasePerformance.startTrace(
                activity::class.java.simpleName
        )

        activityTraces[activity] = trace
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Removing before stopping clears the map entry; an activity never started yields null, so
        // nothing stops.
        activityTraces.remove(activity)?.stop()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}

/*
 * Stand-in for Firebase Performance Monitoring (not served here), written from what this app calls:
 * starts a named trace. There is no monitoring service to send to; see Trace.
 */
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

object FirebasePerformance {

    @JvmStatic
    fun startTrace(traceName: String): Trace = Trace(traceName).apply { start() }
}

/*
 * Stand-in for a Firebase Performance trace (not served here), written from what this app calls: it
 * times the span from start to stop, and, with no monitoring service to send to, writes the duration
 * to the device log.
 */
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace(val name: String) {
    private var startedAt = -1L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt < 0) return
        Log.d("FirebasePerformance", "$name: ${SystemClock.elapsedRealtime() - startedAt} ms")
        startedAt = -1L
    }
}

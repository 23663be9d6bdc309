/*
 * Stand-in for Firebase Analytics (not served here), written from what this app calls. There is no
 * analytics service to send to, so each event goes to the device log instead.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, if (params == null) name else "$name ${params.keySet().associateWith { params.get(it) }}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

/*
 * Top-level helpers for logging events and user properties, plus a converter that turns key/value
 * pairs into a JSONObject. logAmplitude runs its body inside runCatching, so nothing it throws
 * reaches the caller; the failure goes to Crashlytics instead.
 */
package com.dordavel.channel.desk.android.util.amplitude

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONArray
import org.json.JSONObject

/**
 * Top-level mutable state shared across the process; it starts null.
 */
var amplitudeCurrentMainTabType: String? = null
fun logAmplitude(event: AmplitudeEvent) = runCatching {

}.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }

fun logAmplitudeUserProperty(key: String, value: Boolean) {
}

/**
 * Rejects any value that is not null, a string, an Int, Long, Float, Double, Boolean or List with
 * an IllegalStateException, so one bad entry fails the whole conversion. Lists are wrapped in a
 * JSONArray, so ("ids", listOf(1, 2)) becomes [1,2].
 */
private fun List<Pair<String, Any?>>.toJsonProperties(): JSONObject =
    JSONObject().apply {
        for ((key, value) in this@toJsonProperties) {
            check(value == null
                    || value is String
                    || value is Long
                    || value is Int
                    || value is Float
                    || value is Double
                    || value is Boolean
                    || value is List<*>
            ) {
                "logAmplitude() only supports list and some subset of primitive types for value"
            }
            // In org.json, putting a null value removes the key, so null entries are left out.
            put(key, (value as? List<*>)?.let { JSONArray(it) } ?: value)
        }
    }

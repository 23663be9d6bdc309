/*
 * Reads Firebase Sessions settings from the application's manifest meta-data and exposes each one
 * as a nullable property. The meta-data Bundle is fetched from PackageManager once, at
 * construction, and all three getters read that same Bundle. Each getter checks for its key first
 * and returns null when the key is absent. This keeps a missing setting distinct from an explicit
 * false, zero or 0.0 value.
 */
package app.sessions.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A [SessionConfig] that reads configuration settings from the `AndroidManifest.xml`.
 *
 * Developers integrate settings into their "AndroidManifest.xml" like so:
 * ```xml
 * <meta-data
 *     android:name="firebase_sessions_enabled"
 *     android:value="true" />
 * <meta-data
 *     android:name="firebase_sessions_sessions_restart_timeout"
 *     android:value="60" />
 * <meta-data
 *     android:name="firebase_sessions_sampling_rate"
 *     android:value="0.5" />
 * ```
 */
class ManifestSessionConfig(appContext: Context) : SessionConfig {

    private companion object {
        /* Flag to signify whether Firebase Sessions is enabled */
        const val SESSIONS_ENABLED = "firebase_sessions_enabled"

        /** Session restart timeout, in seconds. */
        const val SESSIONS_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout"

        /** A flag to modify the rate at which we collect Sessions SDK data. */
        const val SAMPLING_RATE = "firebase_sessions_sampling_rate"
    }

    /**
     * Falls back to Bundle.EMPTY when the app declares no meta-data, so every getter then returns
     * null instead of touching a null Bundle.
     */
    private val appMetaData: Bundle =
        appContext.packageManager
            .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            .metaData ?: Bundle.EMPTY

    override val sessionEnabled: Boolean?
        get() =
            if (appMetaData.containsKey(SESSIONS_ENABLED)) {
                appMetaData.getBoolean(SESSIONS_ENABLED)
            } else null

    override val sessionRestartTimeout: Duration?
        get() =
            if (appMetaData.containsKey(SESSIONS_RESTART_TIMEOUT)) {
                val durationSeconds = appMetaData.getInt(SESSIONS_RESTART_TIMEOUT)
                // The stored integer counts seconds, so a value of 60 becomes a 60-second
                // Duration.
                durationSeconds.toDuration(DurationUnit.SECONDS)
            } else null

    override val samplingRate: Double?
        get() =
            if (appMetaData.containsKey(SAMPLING_RATE)) {
                appMetaData.getFloat(SAMPLING_RATE).toDouble()
            } else null
}

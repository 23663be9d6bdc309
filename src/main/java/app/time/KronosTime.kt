/*
 * A time reading in epoch milliseconds, plus the time since the last NTP sync or null.
 */
package app.time

data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?,
)

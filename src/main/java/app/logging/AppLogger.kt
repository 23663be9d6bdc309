/*
 * The app's logger for failures and notes: an entry goes to the device log under its tag at its
 * level, with the throwable or value and the extra keys, and a REPORT entry also becomes an error
 * of the RUM monitor (a no-op one until Datadog starts). Crash reporting stays with the callers.
 */
package app.logging

import android.util.Log
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumErrorSource

enum class LogType(val priority: Int) {
    V(Log.VERBOSE),
    D(Log.DEBUG),
    I(Log.INFO),
    W(Log.WARN),
    E(Log.ERROR),
    REPORT(Log.ERROR),
}

typealias LogLevel = LogType

class AppLogger {

    fun log(
        tag: String,
        type: LogType,
        data: Any?,
        keys: Map<String, Any?>,
    ) {
        val throwable = data as? Throwable
        val message = throwable?.toString() ?: data?.toString().orEmpty()
        Log.println(type.priority, tag, if (keys.isEmpty()) message else "$message $keys")
        throwable?.let { Log.println(type.priority, tag, Log.getStackTraceString(it)) }
        if (type == LogType.REPORT) {
            GlobalRumMonitor.get().addError(message, RumErrorSource.LOGGER, throwable, keys + ("tag" to tag))
        }
    }
}

private val appLogger = AppLogger()

fun getLogger(): AppLogger = appLogger

fun logger(): AppLogger = appLogger

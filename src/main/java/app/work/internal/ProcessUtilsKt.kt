/*
 * Decides whether the running process is the app's default process by comparing its name with the
 * configured default process name. When no name is configured, it compares with the application's
 * own process name instead.
 */
package app.work.internal

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Configuration
import androidx.work.Logger

private val TAG: String = Logger.tagWithPrefix("ProcessUtils")

@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
private fun getProcessName(context: Context): String {
    return ProcessNameHelper.getProcessName2()
}

internal fun isDefaultProcess(context: Context, configuration: Configuration): Boolean {
    val processName: String = getProcessName(context)
    // A null or empty configured name counts as unset, so the comparison uses
    // applicationInfo.processName.
    if (configuration.defaultProcessName.isNullOrEmpty()) {
        return processName == context.applicationInfo.processName
    }
    return processName == configuration.defaultProcessName
}

/*
 * Returns the current process name through the platform's static Application.getProcessName call.
 */
package app.work.internal

import android.app.Application

internal object ProcessNameHelper {
    fun getProcessName2(): String = Application.getProcessName()
}

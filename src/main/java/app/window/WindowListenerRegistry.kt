/*
 * Contract for attaching and detaching content-change listeners on a given activity's window.
 */
package app.window

import android.app.Activity

interface WindowListenerRegistry {

    fun addListener(activity: Activity, listener: ContentChangeListener)

    fun removeListener(activity: Activity, listener: ContentChangeListener)
}

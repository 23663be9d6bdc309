/*
 * Keeps one callback wrapper per activity in a map with weak keys, so the map does not keep an
 * activity reachable.
 */
package app.window

import android.app.Activity
import java.util.WeakHashMap

class ActivityWindowListenerRegistry : WindowListenerRegistry {
    private val wrappers = WeakHashMap<Activity, ListenableWindowCallback>()

    override fun addListener(activity: Activity, listener: ContentChangeListener) {
        val listenableWindowCallback =
            wrappers.getOrPut(activity) {
                val window = activity.window
                addWrapper(window)
            }
        listenableWindowCallback.addListener(listener)
    }

    override fun removeListener(activity: Activity, listener: ContentChangeListener) {
        val wrapper = wrappers[activity] ?: return
        wrapper.removeListener(listener)

        // When the last listener leaves, the original callback goes back on the window and the
        // entry is dropped, so a later add wraps the window again.
        if (wrapper.listeners.size() == 0) {
            val window = activity.window
            removeWrapper(window)
            wrappers.remove(activity)
        }
    }
}

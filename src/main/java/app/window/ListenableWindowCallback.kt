/*
 * Window callback that wraps the original one and keeps it in wrappedCallback so it can be
 * restored. After the base onContentChanged has run, it notifies every registered content
 * listener.
 */
package app.window

import android.view.Window
import app.util4.ListenerSet
import androidx.appcompat.view.WindowCallbackWrapper

internal class ListenableWindowCallback(val wrappedCallback: Window.Callback):WindowCallbackWrapper(wrappedCallback) {
    val listeners = ListenerSet<ContentChangeListener>()

    fun addListener(listener: ContentChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ContentChangeListener) {
        listeners.remove(listener)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        listeners.forEach { onContentChanged() }
    }
}

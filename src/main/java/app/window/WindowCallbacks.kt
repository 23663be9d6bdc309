/*
 * Installs and removes the listenable wrapper around a window's callback. Unwrapping acts only
 * when the window's current callback is that wrapper, and it restores the callback the wrapper
 * held; otherwise the window is left as it is.
 */
package app.window

import android.view.Window

private fun unwrapCallback(window: Window) {
    var callback = window.callback
    if (callback is ListenableWindowCallback) {
        callback = callback.wrappedCallback
        window.callback = callback
    }
}

private fun wrapCallback(window: Window): ListenableWindowCallback {
    val callback = window.callback
    val listenableWindowCallback = ListenableWindowCallback(callback)
    window.callback = listenableWindowCallback
    return listenableWindowCallback
}

fun removeWrapper(window: Window) {
    unwrapCallback(window)
}

internal fun addWrapper(window: Window): ListenableWindowCallback {
    return wrapCallback(window)
}

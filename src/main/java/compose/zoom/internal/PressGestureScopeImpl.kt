/*
 * Tracks whether a press was released or cancelled. reset() locks a Mutex that release() or
 * cancel() unlocks, so each release or cancel needs a reset() before it.
 */
package compose.zoom.internal

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.GestureCancellationException

internal class PressGestureScopeImpl(
    density: Density
) : PressGestureScope, Density by density {

    private var released: Boolean = false
    private var cancelled: Boolean = false

    private val resetSignal = Mutex(false)

    fun release() {
        released = true
        // Unlocking a Mutex that is not locked throws, so this relies on an earlier reset().
        resetSignal.unlock()
    }

    fun cancel() {
        cancelled = true
        resetSignal.unlock()
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException("The press gesture was canceled.")
        }
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !cancelled) {
            resetSignal.lock()
            resetSignal.unlock()
        }
        return released
    }

    suspend fun reset() {
        resetSignal.lock()
        released = false
        cancelled = false
    }
}

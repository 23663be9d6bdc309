/*
 * Base class for an input that reports back-navigation steps to a NavigationEventDispatcher.
 * Subclasses call startBack, then sendBackProgress, then completeBack or cancelBack. The enabled
 * flag enforces this order: only the first start reaches the dispatcher, and progress sent before
 * a start is dropped. The public add and update methods only forward to overridable hooks.
 */
package navigation

import androidx.navigationevent.NavigationEventDispatcher

abstract class NavigationEventCallback {
    // Set once a back gesture has been started and cleared when it completes or is cancelled.
    private var enabled = false
    /**
     * Must be assigned before any protected back method runs; otherwise their check throws
     * IllegalStateException.
     */
    var dispatcher: NavigationEventDispatcher? = null

    protected open fun onAdded(dispatcher: NavigationEventDispatcher) {}

    protected open fun onEnabledChanged(hasEnabledHandlers: Boolean) {}

    protected open fun onHistoryChanged(history: NavigationHistory) {}

    protected fun completeBack() {
        check(dispatcher != null) { "This input is not added to any dispatcher." }
        val dispatcher = dispatcher!!
        // When no start was sent, i is called with a null event first, so the dispatcher always
        // receives i before f.
        if (!enabled) {
            dispatcher.i(this, -1, null)
        }
        dispatcher.f(this, -1)
        enabled = false
    }

    protected fun cancelBack() {
        check(dispatcher != null) { "This input is not added to any dispatcher." }
        val dispatcher = dispatcher!!
        // Same ordering as completeBack: i is called with a null event before g if no start was
        // sent.
        if (!enabled) {
            dispatcher.i(this, -1, null)
        }
        dispatcher.g(this, -1)
        enabled = false
    }

    protected fun sendBackProgress(event: NavigationEvent) {
        check(dispatcher != null) { "This input is not added to any dispatcher." }
        val dispatcher = dispatcher!!
        // Progress sent before startBack, or after completion or cancellation, is silently
        // dropped.
        if (enabled) {
            dispatcher.h(this, -1, event)
        }
    }

    protected fun startBack(event: NavigationEvent) {
        check(dispatcher != null) { "This input is not added to any dispatcher." }
        val dispatcher = dispatcher!!
        // Repeated starts while one is active are ignored, so i receives only the first event.
        if (!enabled) {
            dispatcher.i(this, -1, event)
            enabled = true
        }
    }

    fun addCallback(dispatcher: NavigationEventDispatcher) {
        onAdded(dispatcher)
    }

    fun updateEnabledHandlers(hasEnabledHandlers: Boolean) {
        onEnabledChanged(hasEnabledHandlers)
    }

    fun updateHistory(history: NavigationHistory) {
        onHistoryChanged(history)
    }
}

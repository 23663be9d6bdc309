/*
 * Does nothing unless the flow holds Idle, and retries compareAndSet until it succeeds. Every
 * retry passes updateFunction the Idle read before the loop, not the latest value.
 */
package app.channelprofile

import kotlinx.coroutines.flow.MutableStateFlow

internal inline fun MutableStateFlow<ZenmeZoState>.updateState(
    updateFunction: (ZenmeZoState.Idle) -> ZenmeZoState
) {
    (value as? ZenmeZoState.Idle)?.let {
        while (true) {
            val oldValue = value
            if (compareAndSet(oldValue, updateFunction(it))) {
                break
            }
        }
    }
}

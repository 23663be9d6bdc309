/*
 * Does nothing unless the flow holds Idle, and retries compareAndSet until it succeeds or the
 * flow no longer holds Idle. Every retry passes updateFunction the latest Idle value.
 */
package app.channelprofile

import kotlinx.coroutines.flow.MutableStateFlow

internal inline fun MutableStateFlow<ZenmeZoState>.updateState(
    updateFunction: (ZenmeZoState.Idle) -> ZenmeZoState
) {
    (value as? ZenmeZoState.Idle)?.let {
        while (true) {
            val oldValue = value as? ZenmeZoState.Idle ?: return
            if (compareAndSet(oldValue, updateFunction(oldValue))) {
                break
            }
        }
    }
}

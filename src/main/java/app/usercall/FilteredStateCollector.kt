/*
 * Passes a value on only when it is a UserCallState.Emitted. Null and any other value are dropped
 * without error, so downstream code may cast what it receives to Emitted.
 */
package app.usercall

import app.usercall.UserCallViewModel.UserCallState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits only Emitted state to the downstream
 */
class FilteredStateCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is UserCallState.Emitted) {
            downstream.emit(value)
        }
    }
}

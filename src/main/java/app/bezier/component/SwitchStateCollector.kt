/*
 * Turns each settled value change into a syncAndNotify call and ignores the emitted value.
 */
package app.bezier.component

import kotlinx.coroutines.flow.FlowCollector

internal class SwitchStateCollector(
    private val state: SwitchState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        state.syncAndNotify()
    }
}

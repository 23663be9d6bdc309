/*
 * Flow collector that calls the next-page callback on every false value and ignores true.
 */
package callhistory

import kotlinx.coroutines.flow.FlowCollector

internal class InvokeOnFalseCollector(
    private val onNextPageHistoriesNeeded: () -> Unit
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            onNextPageHistoriesNeeded()
        }
    }

}

/*
 * Emits the configuration's initial mobius state once, as the first value of the mobius state
 * flow.
 */
package app.userchat2

import kotlinx.coroutines.flow.FlowCollector
import app.composer.MobiusConfig
import mobius.MobiusState

internal class MobiusConfigEmitter(
    private val config: MobiusConfig,
) {
    suspend fun invoke(collector: FlowCollector<MobiusState>) {
        collector.emit(config.initialState)
    }
}

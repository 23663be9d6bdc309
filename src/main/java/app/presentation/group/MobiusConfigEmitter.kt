/*
 * Emits the config's input type as one value into a flow collector, suspending until the collector
 * accepts it.
 */
package app.presentation.group

import app.composer.MobiusConfig
import app.composer.MessageOrigin

// MobiusConfigEmitter class to handle the emission.
private class MobiusConfigEmitter(private val config: MobiusConfig) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<MessageOrigin?>) {
        collector.emit(config.inputType)
    }
}

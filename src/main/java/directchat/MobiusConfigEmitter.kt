/*
 * A cold flow that emits the configured input type once per collection and then completes.
 */
package directchat

import app.composer.MessageOrigin
import app.composer.MobiusConfig
import kotlinx.coroutines.flow.Flow

class MobiusConfigEmitter(private val mobiusConfig: MobiusConfig) : Flow<MessageOrigin> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<MessageOrigin>) {
        collector.emit(mobiusConfig.inputType)
    }
}

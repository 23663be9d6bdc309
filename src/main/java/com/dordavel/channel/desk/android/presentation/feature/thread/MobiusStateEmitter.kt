/*
 * Supplies a flow-builder block that emits the configured input type once to whichever collector
 * runs it.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import app.composer.MessageOrigin
import app.composer.MobiusConfig
import kotlinx.coroutines.flow.FlowCollector

class MobiusStateEmitter(
    private val config: MobiusConfig,
) {
    operator fun invoke(): suspend FlowCollector<MessageOrigin>.() -> Unit {
        return {
            emit(config.inputType)
        }
    }
}

/*
 * Forwards only DataChannelMessage events to the downstream collector and silently drops all
 * others.
 */
package app.extensions

import events.ChannelEvent2
import kotlinx.coroutines.flow.FlowCollector

class TypedFilterCollector(
    private val downstream: FlowCollector<ChannelEvent2.DataChannelMessage>
) : FlowCollector<ChannelEvent2> {
    override suspend fun emit(value: ChannelEvent2) {
        if (value is ChannelEvent2.DataChannelMessage) {
            downstream.emit(value)
        }
    }
}

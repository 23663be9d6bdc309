/*
 * Forwards only DataReceived events to the downstream collector and silently drops all
 * others.
 */
package app.extensions

import io.livekit.android.events.RoomEvent as ChannelEvent2
import kotlinx.coroutines.flow.FlowCollector

class TypedFilterCollector(
    private val downstream: FlowCollector<ChannelEvent2.DataReceived>
) : FlowCollector<ChannelEvent2> {
    override suspend fun emit(value: ChannelEvent2) {
        if (value is ChannelEvent2.DataReceived) {
            downstream.emit(value)
        }
    }
}

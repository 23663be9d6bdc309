/*
 * Exposes only the data-channel messages of a channel event stream by wrapping each collector in
 * TypedFilterCollector.
 */
package app.extensions

import io.livekit.android.events.RoomEvent as ChannelEvent2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypedFilterFlow(
    private val upstream: Flow<ChannelEvent2>
) : Flow<ChannelEvent2.DataReceived> {
    override suspend fun collect(collector: FlowCollector<ChannelEvent2.DataReceived>) {
        upstream.collect(TypedFilterCollector(collector))
    }
}

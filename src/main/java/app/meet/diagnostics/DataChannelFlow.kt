/*
 * Each collect starts a new collection of upstream, so this flow is cold like its source, and
 * emits run in the collector's coroutine.
 */
package app.meet.diagnostics

import io.livekit.android.events.RoomEvent as ChannelEvent2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the data channel messages of the upstream events.
internal class DataChannelFlow(
    private val upstream : Flow<ChannelEvent2>
) : Flow<ChannelEvent2>{

    override suspend fun collect(collector: FlowCollector<ChannelEvent2>) {
        upstream.collect {
            // Any other event type is dropped without being buffered.
            if (it is ChannelEvent2.DataReceived) {
                collector.emit(it)
            }
        }
    }
}

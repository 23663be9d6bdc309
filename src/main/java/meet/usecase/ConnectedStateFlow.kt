/*
 * Wraps a Room.State flow so collectors only ever see CONNECTED. Every other state is dropped
 * without ending the upstream flow.
 */
package meet.usecase

import io.livekit.android.room.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ConnectedStateFlow(private val flow: Flow<Room.State>) : Flow<Room.State> {

    override suspend fun collect(collector: FlowCollector<Room.State>) {
        flow.collect(ConnectedStateCollector(collector))
    }

    private class ConnectedStateCollector(
        private val collector: FlowCollector<Room.State>
    ) : FlowCollector<Room.State> {

        override suspend fun emit(value: Room.State) {
            // Repeated CONNECTED values each pass through, since nothing de-duplicates them.
            if (value == Room.State.CONNECTED) {
                collector.emit(value)
            }
        }
    }
}

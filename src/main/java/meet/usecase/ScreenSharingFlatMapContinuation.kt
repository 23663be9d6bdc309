/*
 * Emits, through the given collector, the newest screen-sharing event seen so far. It merges
 * events from the bundle and from the room.
 */
package meet.usecase

import io.livekit.android.room.Room
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import app.meet.model.LiveMeetBundle
import meet.state.TimestampedEvent

internal suspend fun GetDraroBexFlowUseCase.screenSharingFlatMap(
    collector: FlowCollector<TimestampedEvent?>,
    connectionState: Room.State,
    bundle: LiveMeetBundle,
    room: Room
) {
    collector.emitAll(
        merge(
            screenSharingInfoFromBundle(bundle),
            screenShareInfoFromRoom(room)
        )
            .let {
                // scan first emits its null seed. After each merged event, it emits whichever
                // event has the later timestamp, so a late-arriving older event never replaces a
                // newer one.
                it.scan(
                    initial = null as TimestampedEvent?,
                    operation = LatestTimestampSelector()::invoke
                )
            }
    )
}

/*
 * Narrows a flow of publication pair lists to single pairs, emitting at most one matching pair per
 * upstream list through a wrapping collector.
 */
package meet.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

internal class CameraPublicationFlow(private val flow: Flow<List<Pair<TrackPublication, Track>>>) :
    Flow<Pair<TrackPublication, Track>> {

    override suspend fun collect(collector: FlowCollector<Pair<TrackPublication, Track>>) =
        flow.collect(CameraPublicationCollector(collector))

    internal class CameraPublicationCollector(private val collector: FlowCollector<Pair<TrackPublication, Track>>) :
        FlowCollector<List<Pair<TrackPublication, Track>>> {

        // Emits the first camera publication that passes the check, nothing if there is none.
        override suspend fun emit(value: List<Pair<TrackPublication, Track>>) {
            collector.emit(
                value.firstOrNull { it.first.subscribed && it.first.source == Track.Source.CAMERA } ?: return
            )
        }
    }
}

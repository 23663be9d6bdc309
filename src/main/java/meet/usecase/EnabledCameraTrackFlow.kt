/*
 * Maps each Boolean from muted to one nullable track emission, always built from the info value
 * fixed at construction.
 */
package meet.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack

internal class EnabledCameraTrackFlow(private val muted: Flow<Boolean>, private val info: Track) :
    Flow<VideoTrack?> {

    override suspend fun collect(collector: FlowCollector<VideoTrack?>) =
        muted.collect(EnabledCameraTrackCollector(collector, info))

    private class EnabledCameraTrackCollector(
        private val collector: FlowCollector<VideoTrack?>,
        private val info: Track
    ) : FlowCollector<Boolean> {

        // While muted emits null, otherwise the track if it is a video track.
        override suspend fun emit(value: Boolean) =
            collector.emit(if (value) null else info as? VideoTrack)
    }
}

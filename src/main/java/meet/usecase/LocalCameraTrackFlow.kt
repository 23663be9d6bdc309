package meet.usecase

import io.livekit.android.util.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoTrack

internal class LocalCameraTrackFlow {

    /**
     * Forwards every value of an EnabledCameraTrackFlow, built from the pair's muted property and
     * its Track element, to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<VideoTrack?>, pair: Pair<TrackPublication, Track>) =
        collector.emitAll(EnabledCameraTrackFlow(pair.first::muted.flow, pair.second))
}

/*
 * Emits a single null track value to the given collector.
 */
package meet.usecase

import kotlinx.coroutines.flow.FlowCollector
import io.livekit.android.room.track.VideoTrack

internal class CameraTrackEmitter {

    suspend operator fun invoke(collector: FlowCollector<VideoTrack?>) = collector.emit(value = null)
}

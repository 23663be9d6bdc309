/*
 * Maps each Boolean from muted to one nullable track emission, always built from the info value
 * fixed at construction.
 */
package meet.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import zu0.a0_2
import zu0.j0_2

internal class EnabledCameraTrackFlow(private val muted: Flow<Boolean>, private val info: a0_2) :
    Flow<j0_2?> {

    override suspend fun collect(collector: FlowCollector<j0_2?>) =
        muted.collect(EnabledCameraTrackCollector(collector, info))

    private class EnabledCameraTrackCollector(
        private val collector: FlowCollector<j0_2?>,
        private val info: a0_2
    ) : FlowCollector<Boolean> {

        // While muted emits null, otherwise the track if it is a video track.
        override suspend fun emit(value: Boolean) =
            collector.emit(if (value) null else info as? j0_2)
    }
}

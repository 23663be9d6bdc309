package meet.usecase

import app.cache.e
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import zu0.a0_2
import zu0.b0_2
import zu0.j0_2

internal class LocalCameraTrackFlow {

    /**
     * Forwards every value of an EnabledCameraTrackFlow, built from the pair's muted property and
     * its a0_2 element, to the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<j0_2?>, pair: Pair<b0_2, a0_2>) =
        collector.emitAll(EnabledCameraTrackFlow(pair.first::muted.e(), pair.second))
}

/*
 * Emits a single null track value to the given collector.
 */
package meet.usecase

import kotlinx.coroutines.flow.FlowCollector
import zu0.j0_2

internal class CameraTrackEmitter {

    suspend operator fun invoke(collector: FlowCollector<j0_2?>) = collector.emit(value = null)
}

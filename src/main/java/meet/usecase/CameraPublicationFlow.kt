/*
 * Narrows a flow of publication pair lists to single pairs, emitting at most one matching pair per
 * upstream list through a wrapping collector.
 */
package meet.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import zu0.a0_2
import zu0.b0_2

internal class CameraPublicationFlow(private val flow: Flow<List<Pair<b0_2, a0_2>>>) :
    Flow<Pair<b0_2, a0_2>> {

    override suspend fun collect(collector: FlowCollector<Pair<b0_2, a0_2>>) =
        flow.collect(CameraPublicationCollector(collector))

    internal class CameraPublicationCollector(private val collector: FlowCollector<Pair<b0_2, a0_2>>) :
        FlowCollector<List<Pair<b0_2, a0_2>>> {

        // Emits the first camera publication that passes the check, nothing if there is none.
        override suspend fun emit(value: List<Pair<b0_2, a0_2>>) {
            collector.emit(
                value.firstOrNull { it.first.g() && it.first.f() == a0_2.c_2.CAMERA } ?: return
            )
        }
    }
}

/*
 * Converts a flow of screen shares into a flow of ScreenSharingId values by wrapping the
 * downstream collector, so each share is mapped as it arrives, in the collecting coroutine.
 */
package meet.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ScreenSharingId
import app.meet.model.ScreenShare

internal class ScreenSharingIdFlow(private val flow: Flow<ScreenShare>) : Flow<ScreenSharingId> {

    override suspend fun collect(collector: FlowCollector<ScreenSharingId>) = flow.collect(ScreenSharingIdCollector(collector))

    private class ScreenSharingIdCollector(private val collector: FlowCollector<ScreenSharingId>) : FlowCollector<ScreenShare> {

        // Skips shares whose first participant has no identity.
        override suspend fun emit(value: ScreenShare) {
            collector.emit(
                ScreenSharingId(
                    id = value.data.id,
                    sid = value.data.participants.firstOrNull()?.identity ?: return
                )
            )
        }
    }
}

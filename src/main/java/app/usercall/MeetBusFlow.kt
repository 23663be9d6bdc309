/*
 * Narrows an untyped source flow to MeetEventHistoryBus values by collecting it through a
 * MeetBusFilter; values of other types are skipped.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.event.MeetEventHistoryBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MeetBusFlow(
    private val source: Flow<Any>,
) : Flow<MeetEventHistoryBus> {
    override suspend fun collect(collector: FlowCollector<MeetEventHistoryBus>) {
        source.collect(MeetBusFilter(collector))
    }
}

/*
 * Type-checks each untyped value and forwards it, smart-cast, to the downstream collector only
 * when it is a MeetEventHistoryBus.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.event.MeetEventHistoryBus
import kotlinx.coroutines.flow.FlowCollector

internal class MeetBusFilter(
    private val collector: FlowCollector<MeetEventHistoryBus>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is MeetEventHistoryBus) {
            collector.emit(value)
        }
    }
}

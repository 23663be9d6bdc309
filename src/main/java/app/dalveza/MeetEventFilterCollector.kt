/*
 * Passes on only MeetEventHistoryBus values from an untyped stream and drops everything else.
 */
package app.dalveza

import com.dordavel.channel.desk.android.model.event.MeetEventHistoryBus
import kotlinx.coroutines.flow.FlowCollector

class MeetEventFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other values return without emitting.
        if (value is MeetEventHistoryBus) {
            downstream.emit(value)
        }
    }
}

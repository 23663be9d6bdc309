/*
 * Passes on only queued-badge events of type Team to the wrapped collector and drops all other
 * types without emitting.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.api.QueuedBadge
import com.dordavel.channel.desk.android.model.event.QueuedBadgeBus
import kotlinx.coroutines.flow.FlowCollector

class TeamQueuedBadgeFilter(
    private val collector: FlowCollector<QueuedBadgeBus>,
) : FlowCollector<QueuedBadgeBus> {
    override suspend fun emit(value: QueuedBadgeBus) {
        if (value.queuedBadge.type == QueuedBadge.Type.Team) {
            collector.emit(value)
        }
    }
}

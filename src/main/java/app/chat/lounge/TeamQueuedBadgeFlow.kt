/*
 * Wraps an upstream flow of queued-badge events so that collecting it yields only Team events, by
 * putting a TeamQueuedBadgeFilter around each downstream collector.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.event.QueuedBadgeBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamQueuedBadgeFlow(
    private val upstream: Flow<QueuedBadgeBus>,
) : Flow<QueuedBadgeBus> {
    override suspend fun collect(collector: FlowCollector<QueuedBadgeBus>) {
        upstream.collect(TeamQueuedBadgeFilter(collector))
    }
}

/*
 * Wraps an upstream flow of opened-badge events so that collecting it yields only MediumKeyBadge
 * events, by putting a MediumKeyBadgeFilter around each downstream collector.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediumKeyBadgeFlow(
    private val upstream: Flow<OpenedBadgeBus>,
) : Flow<OpenedBadgeBus> {
    override suspend fun collect(collector: FlowCollector<OpenedBadgeBus>) {
        upstream.collect(MediumKeyBadgeFilter(collector))
    }
}

/*
 * Flow over a source of pairs that keeps only each pair's second element, the opened-badge list.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenedBadgeFlow(
    private val source: Flow<Pair<*, List<OpenedBadge>>>
): Flow<List<OpenedBadge>> {
    override suspend fun collect(collector: FlowCollector<List<OpenedBadge>>) {
        // Each collect call collects the source again through a new OpenedBadgeMapper wrapping
        // that caller's collector.
        source.collect(
            OpenedBadgeMapper(collector)
        )
    }
}

/*
 * Wraps a flow of badge bus events so that every collection reads the source through a filter that
 * passes only team badges.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BadgeBusFlow(private val flow: Flow<OpenedBadgeBus>) : Flow<OpenedBadgeBus> {
    override suspend fun collect(collector: FlowCollector<OpenedBadgeBus>) {
        flow.collect(TeamBadgeCollector<OpenedBadgeBus>(collector))
    }
}

/*
 * Forwards an event to the wrapped collector only when its opened badge has the team type and
 * silently drops all others. The emit call suspends while the downstream collector handles each
 * event.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.FlowCollector

internal class TeamBadgeCollector<T>(private val collector: FlowCollector<OpenedBadgeBus>) : FlowCollector<OpenedBadgeBus> {
    override suspend fun emit(value: OpenedBadgeBus) {
        // Passes on only the badge events of teams
        if (value.openedBadge.type == OpenedBadge.Type.Team) {
            collector.emit(value)
        }
    }
}

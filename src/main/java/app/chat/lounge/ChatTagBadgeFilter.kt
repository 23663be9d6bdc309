/*
 * Passes on only opened-badge events whose badge type is ChatTag and drops every other type.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.FlowCollector

class ChatTagBadgeFilter(
    private val collector: FlowCollector<OpenedBadgeBus>
): FlowCollector<OpenedBadgeBus> {
    override suspend fun emit(value: OpenedBadgeBus) {
        if (value.openedBadge.type == OpenedBadge.Type.ChatTag) {
            // A matching event goes to the wrapped collector unchanged.
            collector.emit(value)
        }
    }
}

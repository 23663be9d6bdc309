/*
 * Passes on only opened-badge events of type MediumKeyBadge to the wrapped collector and silently
 * drops every other type.
 */
package app.chat.lounge

import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.FlowCollector

class MediumKeyBadgeFilter(
    private val collector: FlowCollector<OpenedBadgeBus>,
) : FlowCollector<OpenedBadgeBus> {
    override suspend fun emit(value: OpenedBadgeBus) {
        if (value.openedBadge.type == OpenedBadge.Type.MediumKeyBadge) {
            collector.emit(value)
        }
    }
}

/*
 * Keeps a per-key map of opened badges current from bus events and emits a rebuilt medium item
 * list downstream after each accepted change.
 */
package app.chat.lounge

import app.chat.ui.MediumItem
import app.medium.InboxServicesBundle
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class OpenedBadgeCollector(
    private val badges: Ref.ObjectRef<Map<String, OpenedBadge>>,
    private val collector: FlowCollector<List<MediumItem>>,
    private val bundle: InboxServicesBundle?,
) : FlowCollector<OpenedBadgeBus> {
    override suspend fun emit(value: OpenedBadgeBus) {
        // The event is kept only if strictly newer than the stored badge for its key, and a
        // missing key counts as 0. For example, updatedAt 5 replaces 3, but an equal 5 is dropped
        // and nothing is emitted.
        if (value.openedBadge.updatedAt > (badges.element[value.openedBadge.key]?.updatedAt
                ?: 0L)
        ) {
            badges.element = badges.element + (value.openedBadge.key to value.openedBadge)
            collector.emit(
                mediumItems(
                    bundle,
                    badges
                )
            )
        }
    }
}

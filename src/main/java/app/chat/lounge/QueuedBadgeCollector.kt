/*
 * Merges queued-badge bus events into a shared per-key badge map and sends a rebuilt queued team
 * item list into the producer channel.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import com.dordavel.channel.desk.android.model.event.QueuedBadgeBus
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class QueuedBadgeCollector(
    private val badges: Ref.ObjectRef<Map<String, QueuedBadge>>,
    private val collector: ProducerScope<List<UserChatsChatState>>,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val billSetting: ChannelBillSetting?,
) : FlowCollector<QueuedBadgeBus> {
    override suspend fun emit(value: QueuedBadgeBus) {
        // A badge is stored when its key is new or its updatedAt is strictly greater. For example,
        // 7 replaces 4, but a second 7 is ignored.
        if (badges.element[value.queuedBadge.key].let { badge ->
                badge == null || value.queuedBadge.updatedAt > badge.updatedAt
            }
        ) {
            badges.element = badges.element + (value.queuedBadge.key to value.queuedBadge)
        }
        // The list is sent even when the event was ignored, so every event yields one list.
        collector.send(queuedTeamItems(teams, badges, billSetting))
    }
}

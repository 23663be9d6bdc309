/*
 * Subscribes to the page badge socket and feeds its Team queued-badge events into a
 * QueuedBadgeCollector, which updates the shared badge map and sends queued team items to the
 * producer.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class QueuedBadgeFlowCoroutine(
    private val viewModel: UserChatsLoungeViewModel,
    private val badges: Ref.ObjectRef<Map<String, QueuedBadge>>,
    private val collector: ProducerScope<List<UserChatsChatState>>,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val billSetting: ChannelBillSetting?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The socket flow is wrapped so that non-Team badges never reach the collector, and
        // collect suspends until that flow ends or is cancelled.
        TeamQueuedBadgeFlow(viewModel.connectablePageBadgeSocketUseCase.invoke())
            .collect(
                QueuedBadgeCollector(
                    badges,
                    collector,
                    teams,
                    billSetting,
                )
            )
    }
}

/*
 * Listens for opened-badge events while its coroutine is active. Events from the view model's
 * badge bus pass through a team-only filter. They then go to an OpenedBadgeUpdateCollector, which
 * is given the shared badge map, team list, billing setting and output channel.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import io.channel.desk.android.domain.model.Team
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal class OpenedBadgeSocketFlowBlock(
    private val viewModel: UserChatsLoungeViewModel,
    private val badgeMap: Ref.ObjectRef<Map<String, OpenedBadge>>,
    private val channel: ProducerScope<List<UserChatsChatState>>,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val billSetting: ChannelBillSetting
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects only the team badge events from the view model's badge bus
        val badges: Flow<OpenedBadgeBus> = viewModel.badgeEventBus.asFlow()
        // This collect call suspends until the bus flow completes or the coroutine is cancelled,
        // which keeps the listening job alive for the whole time.
        BadgeBusFlow(badges).collect(
            OpenedBadgeUpdateCollector(badgeMap, channel, teams, billSetting)
        )
    }
}

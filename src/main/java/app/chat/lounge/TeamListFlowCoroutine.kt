/*
 * Feeds the valid-teams flow for the given id into a TeamListCollector, so every team list update
 * becomes a queued team item list sent to the producer.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class TeamListFlowCoroutine(
    private val viewModel: UserChatsLoungeViewModel,
    private val id: String?,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val collector: ProducerScope<List<UserChatsChatState>>,
    private val badges: Ref.ObjectRef<Map<String, QueuedBadge>>,
    private val billSetting: ChannelBillSetting?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends until the teams flow completes or the coroutine is cancelled, and all
        // of that time is spent inside invoke.
        viewModel.getValidTeamsFlowUseCase.invoke(id)
            .collect(TeamListCollector(teams, collector, badges, billSetting))
    }
}

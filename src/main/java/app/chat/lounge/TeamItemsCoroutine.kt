/*
 * Streams team list states. run collects the valid teams for teamId, stores each list in the
 * shared teams Ref and sends a list rebuilt by buildTeamItems from the teams, the shared opened
 * badges and the bill setting. The badges are only read here, so a badge change made elsewhere
 * shows up with the next team emission.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TeamItemsCoroutine(
    private val viewModel: UserChatsLoungeViewModel,
    private val teamId: String,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val channel: ProducerScope<List<UserChatsChatState>>,
    private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
    private val billSetting: ChannelBillSetting,
) {

    class TeamListCollector(
        private val teams: Ref.ObjectRef<List<Team>>,
        private val channel: ProducerScope<List<UserChatsChatState>>,
        private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
        private val billSetting: ChannelBillSetting
    ) : FlowCollector<List<Team>> {
        override suspend fun emit(teamList: List<Team>) {
            // The Ref is written before buildTeamItems runs, because buildTeamItems reads the
            // teams through that Ref.
            teams.element = teamList
            channel.send(
                buildTeamItems(
                    teams,
                    openedBadges,
                    billSetting,
                )
            )
        }
    }

    suspend fun run() {
        viewModel.validTeamsFlowUseCase.execute(teamId).collect(
            TeamListCollector(teams, channel, openedBadges, billSetting)
        )
    }
}

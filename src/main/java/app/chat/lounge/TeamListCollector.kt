/*
 * Receives each new team list, stores it in the teams reference, and sends a queued team item list
 * into the producer channel that is rebuilt with the current badges.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TeamListCollector(
    private val teams: Ref.ObjectRef<List<Team>>,
    private val collector: ProducerScope<List<UserChatsChatState>>,
    private val badges: Ref.ObjectRef<Map<String, QueuedBadge>>,
    private val billSetting: ChannelBillSetting?,
) : FlowCollector<List<Team>> {
    override suspend fun emit(value: List<Team>) {
        // The list is stored before the send so that the items are built from it and so that other
        // holders of the same reference see it later.
        teams.element = value
        collector.send(queuedTeamItems(teams, badges, billSetting))
    }
}

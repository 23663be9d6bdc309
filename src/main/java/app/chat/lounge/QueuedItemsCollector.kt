/*
 * Launches two coroutines in the given producer scope, TeamListFlowCoroutine and
 * QueuedBadgeFlowCoroutine, and hands both the same ps, teams and badges references and bill
 * setting. The Ref holders are shared objects, so a value one coroutine writes into teams or
 * badges is visible to the other.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import io.channel.desk.android.domain.model.Team
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class QueuedItemsCollector(
    private val viewModel: UserChatsLoungeViewModel,
    private val channelId: String,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val badges: Ref.ObjectRef<Map<String, QueuedBadge>>,
    private val billSetting: ChannelBillSetting,
) {

    /**
     * Returns right after launching, because launch does not suspend; both jobs are children of ps
     * and end when it is cancelled.
     */
    suspend operator fun invoke(ps: ProducerScope<List<UserChatsChatState>>) {
        ps.launch {
            TeamListFlowCoroutine(
                viewModel, channelId, teams, ps,
                badges, billSetting,
            )()
        }
        ps.launch {
            QueuedBadgeFlowCoroutine(
                viewModel, badges, ps,
                teams, billSetting,
            )()
        }
    }
}

/*
 * Acts as the producer body of a channel flow of chat-state lists. When invoked, it starts two
 * child coroutines in the producer scope: one built from TeamItemsCoroutine and one that listens
 * for team badge events. Both get the same teams and badgeMap holders, billing setting and
 * producer channel, so they share state and send into one output stream.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import app.chat.ui.UserChatsChatState
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import io.channel.desk.android.domain.model.Team
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class TeamItemsFlowLambda(
    private val viewModel: UserChatsLoungeViewModel,
    private val key: String,
    private val teams: Ref.ObjectRef<List<Team>>,
    private val badgeMap: Ref.ObjectRef<Map<String, OpenedBadge>>,
    private val billSetting: ChannelBillSetting
) : suspend (ProducerScope<List<UserChatsChatState>>) -> Unit {
    override suspend fun invoke(channel: ProducerScope<List<UserChatsChatState>>) {
        // Each launch returns at once, so the two children run concurrently and are cancelled
        // along with the producer scope.
        channel.launch(
            context = EmptyCoroutineContext,
            start = CoroutineStart.DEFAULT,
            block = TeamItemsCoroutine(viewModel, key, teams, channel, badgeMap, billSetting, null)
        )
        channel.launch(
            context = EmptyCoroutineContext,
            start = CoroutineStart.DEFAULT,
            block = OpenedBadgeSocketFlowBlock(viewModel, badgeMap, channel, teams, billSetting)
        )
    }
}

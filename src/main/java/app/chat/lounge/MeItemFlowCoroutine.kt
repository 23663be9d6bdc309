/*
 * Starts two concurrent coroutines that both write UserChatsChatState values into one producer
 * scope: one runs meItemCoroutine and one runs meBadgeCoroutine. The manager and both badge
 * holders are Ref.ObjectRef objects given to both, so a value one coroutine stores in them is
 * visible to the other.
 */
package app.chat.lounge

import app.chat.ui.UserChatsChatState
import app.billing.ChannelBillSetting
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MeItemFlowCoroutine(
    private val viewModel: UserChatsLoungeViewModel,
    private val id: String?,
    private val name: String?,
    private val manager: Ref.ObjectRef<Manager?>,
    private val badge: Ref.ObjectRef<OpenedBadge?>,
    private val otherBadge: Ref.ObjectRef<OpenedBadge?>,
    private val billSetting: ChannelBillSetting?,
) : suspend (ProducerScope<UserChatsChatState>) -> Unit {
    override suspend operator fun invoke(collector: ProducerScope<UserChatsChatState>) {
        // Both launches are children of the producer scope, so invoke returns once they are
        // started, and cancelling the producer cancels both.
        collector.launch {
            viewModel.meItemCoroutine(
                id,
                name,
                manager,
                collector,
                badge,
                otherBadge,
                billSetting,
            )
        }
        collector.launch {
            viewModel.meBadgeCoroutine(
                name,
                badge,
                otherBadge,
                collector,
                manager,
                billSetting,
            )
        }
    }
}

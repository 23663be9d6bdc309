/*
 * A singleton suspend function that pairs a queued-badge list with a channel bill setting by
 * delegating to UserChatsLoungeViewModel.pairListWithState.
 */
package app.chat.lounge

import app.billing.ChannelBillSetting
import com.dordavel.channel.desk.android.model.api.QueuedBadge

object QueuedItemsPairFunction :
    suspend (List<QueuedBadge>, ChannelBillSetting) -> Pair<List<QueuedBadge>, ChannelBillSetting?> {
    override suspend fun invoke(name: List<QueuedBadge>, id: ChannelBillSetting): Pair<List<QueuedBadge>, ChannelBillSetting?> =
        UserChatsLoungeViewModel.pairListWithState(name, id)
}

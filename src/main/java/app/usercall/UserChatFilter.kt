/*
 * Forwards a meet event history bus to the wrapped collector only when its history's chat type
 * reports isUserChat; all other buses are dropped.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.event.MeetEventHistoryBus
import kotlinx.coroutines.flow.FlowCollector

internal class UserChatFilter(
    private val collector: FlowCollector<MeetEventHistoryBus>,
) : FlowCollector<MeetEventHistoryBus> {
    override suspend fun emit(value: MeetEventHistoryBus) {
        if (value.meetEventHistory.chatType.isUserChat) {
            collector.emit(value)
        }
    }
}

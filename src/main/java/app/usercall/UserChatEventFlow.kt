/*
 * A flow that collects its source through a UserChatFilter on every collection, so collectors see
 * only user-chat meet event history buses.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.event.MeetEventHistoryBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserChatEventFlow(
    private val source: Flow<MeetEventHistoryBus>,
) : Flow<MeetEventHistoryBus> {
    override suspend fun collect(collector: FlowCollector<MeetEventHistoryBus>) {
        source.collect(UserChatFilter(collector))
    }
}

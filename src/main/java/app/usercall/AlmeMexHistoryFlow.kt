/*
 * Opens the view model's meet-event-history socket stream for the given manager id and emits only
 * that stream's Joined connection events into the caller's collector.
 */
package app.usercall

import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import account.socket.ConnectionEvent

internal class AlmeMexHistoryFlow(private val viewModel: UserCallViewModel) {
    suspend fun collectJoined(collector: FlowCollector<ConnectionEvent>, value: ChannelIdState) {
        val flow = JoinedMeetEventFlow(
            viewModel.joinMeetEventHistoriesSocketUseCase.observeSocketEvents(value.managerId)
        )
        collector.emitAll(flow)
    }
}

/*
 * Applies meet event history bus messages to the view model's almeMexHistoryState, which changes
 * only while it is Emitted. A create adds the bundle, a delete removes it by id, and an update
 * changes nothing.
 */
package app.usercall

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.MeetEventHistoryBus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MeetEventHistoryUpdater(
    private val viewModel: UserCallViewModel,
) : FlowCollector<MeetEventHistoryBus> {
    override suspend fun emit(value: MeetEventHistoryBus) {
        handleEvent(value)
    }

    internal suspend fun handleEvent(bus: MeetEventHistoryBus) {
        val state = viewModel.almeMexHistoryState
        when (bus.messageAction) {
            // update reruns this lambda if the state changed in the meantime. The new bundle is
            // appended and the list is re-sorted newest createdAt first, so times 5 and 3 plus a
            // new 4 become 5, 4, 3.
            MessageAction.Create -> state.update { current ->
                if (current is UserCallViewModel.UserCallState.Emitted) {
                    UserCallViewModel.UserCallState.Emitted(
                        (current.almeMexHistories + bus.meetEventHistoryBundle)
                            .sortedWith(CreatedAtDescComparator())
                    )
                } else {
                    // A state other than Emitted is returned as is, so the event is ignored.
                    current
                }
            }
            MessageAction.Update -> Unit
            // Keeps every bundle whose history id differs from the deleted one; if no id matches,
            // the same entries come back re-sorted.
            MessageAction.Delete -> state.update { current ->
                if (current is UserCallViewModel.UserCallState.Emitted) {
                    UserCallViewModel.UserCallState.Emitted(
                        current.almeMexHistories
                            .filter { it.meetEventHistory.id != bus.meetEventHistory.id }
                            .sortedWith(CreatedAtDescComparatorCopy())
                    )
                } else {
                    current
                }
            }
        }
    }
}

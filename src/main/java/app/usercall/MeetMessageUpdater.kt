/*
 * Applies message meet bus updates to almeMexHistoryState and ignores creates and deletes. On an
 * update it swaps in the new messageMeet on the matching history bundle and re-sorts the list.
 */
package app.usercall

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.MessageMeetBus
import kotlinx.coroutines.flow.FlowCollector

internal class MeetMessageUpdater(private val viewModel: UserCallViewModel) :
    FlowCollector<MessageMeetBus> {
    override suspend fun emit(value: MessageMeetBus) {
        handleMessageMeet(value)
    }

    internal suspend fun handleMessageMeet(bus: MessageMeetBus) {
        when (bus.messageAction) {
            MessageAction.Create, MessageAction.Delete -> Unit
            MessageAction.Update -> {
                val state = viewModel.almeMexHistoryState
                // Retry until the state swap succeeds.
                while (true) {
                    val before = state.value
                    val messageMeet = bus.messageMeet
                    // If the state is not Emitted, has no histories, or has no bundle with this
                    // messageMeet id, the loop exits without changing anything.
                    val emitted = state.value as? UserCallViewModel.UserCallState.Emitted ?: break
                    val histories = emitted.almeMexHistories ?: break
                    val target = histories.firstOrNull { it.messageMeet?.id == bus.messageMeet.id } ?: break
                    // minus removes only the first equal bundle, and the copy is appended at the
                    // end; the sort below restores newest-first order.
                    val updated = histories.asSequence() - target + target.copy(messageMeet = messageMeet)
                    val sorted = updated.sortedWith(UpdatedCreatedAtComparator()).toList()
                    val next = UserCallViewModel.UserCallState.Emitted(sorted)
                    if (state.compareAndSet(before, next)) {
                        break
                    }
                }
            }
        }
    }
}

/*
 * Collector that takes each event's content at most once, through getContentIfNotHandled, and
 * stores it in the given state as a MeetRequestFailure.
 */
package app.userchat2

import app.error.Event2
import app.meet.request.MeetRequestFailure
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

class PayloadCollector<T>(private val state: MutableState<MeetRequestFailure?>) : FlowCollector<Event2<out T>> {
    override suspend fun emit(value: Event2<out T>) {
        val payload = value.getContentIfNotHandled()
        if (payload != null) {
            // A payload of any other type makes this cast throw.
            updateMeetRequestFailure(state, payload as MeetRequestFailure)
        }
    }
}

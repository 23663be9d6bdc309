/*
 * Collects one-shot events. When an event's ifNotHandled returns a value, it casts that value to a
 * meet request failure and passes it, together with the held state, to selectItem.
 */
package app.presentation.group

import app.error.Event2
import app.meet.request.MeetRequestFailure
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

class StateCollector<T>(private val state: MutableState<*>) : FlowCollector<Event2<out T>> {
    override suspend fun emit(value: Event2<out T>) {
        val failure = value.ifNotHandled
        if (failure != null) {
            selectItem(state, failure as MeetRequestFailure)
        }
    }
}
